/*
 * Feeds the stubbed recorder a 1000 Hz sine at amplitude 16000 and runs recording from the main
 * screen. It then reads the newest spectrogram row and checks that only the columns around 256 are
 * lit while distant columns stay black.
 */
package analysis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;

import app.ruler.RulerView;
import appbase.BaseScreen;

import com.callelin.specstream.MainActivity;
import com.callelin.specstream.cv.CvMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;

import privatia.RecordingTask;
import privatia.SpectrumScreen;

@RunWith(RobolectricTestRunner.class)
public class AudioFrameListenerTest {
    @Test
    public void sineOf1000HzLightsBin64Only() throws Exception {
        // 1000 Hz at 8000 Hz: a period of 8 samples.
        ShadowAudioRecord.setSourceProvider(rec -> new ShadowAudioRecord.AudioRecordSource() {
            // The sample counter is kept across reads, so the sine continues unbroken from one
            // buffer to the next.
            int t;

            @Override
            public int readInShortArray(short[] b, int off, int len, boolean blocking) {
                for (int i = 0; i < len; i++, t++) {
                    // sin(pi*t/4) repeats every 8 samples, and the peak of 16000 stays within the
                    // short range of 32767.
                    b[off + i] = (short) Math.round(16000 * Math.sin(Math.PI * t / 4));
                }
                return len;
            }
        });
        try {
            Robolectric.buildActivity(MainActivity.class).setup();
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
            // Action 3 on the main screen leaves a SpectrumScreen on top of the stack, as the next
            // line relies on.
            new RecordingTask((CvMain) BaseScreen.stack.lastElement(), 3).run();
            SpectrumScreen screen = (SpectrumScreen) BaseScreen.stack.lastElement();
            RulerView view = screen.spectrogramView;
            Bitmap bitmap = view.scrollBitmap;
            assertEquals(1024, bitmap.getWidth());
            int[] row = new int[bitmap.getWidth()];
            boolean read = false;
            // Wait for a row made only of sine: from the fifth on, the FFT frame is full.
            for (long end = System.currentTimeMillis() + 10000; !read && System.currentTimeMillis() < end; ) {
                // Reads the offset and the pixels under the same lock on the bitmap, so the two
                // are taken together.
                synchronized (bitmap) {
                    if (view.scrollOffset >= 5) {
                        // Copies the single row at scrollOffset - 1, row.length pixels wide,
                        // starting at x 0.
                        bitmap.getPixels(row, 0, row.length, 0, view.scrollOffset - 1, row.length, 1);
                        read = true;
                    }
                }
                // Polls every 5 ms for up to 10 s of wall time.
                Thread.sleep(5);
            }
            // Leaves the screen before any assertion can throw.
            screen.onBack();
            assertTrue("no rows", read);
            for (int x = 0; x < row.length; x++) {
                // Takes the red channel of the ARGB pixel, bits 16 to 23.
                int red = (row[x] >> 16) & 0xFF;
                // Columns 256 to 259 need red of at least 0xC0. Columns 252 to 255 and 260 to 263
                // are not checked, which allows for spread; every other column must be opaque
                // black.
                if (x >= 256 && x < 260) {
                    assertTrue("lit " + x, red >= 0xC0);
                } else if (x < 252 || x >= 264) {
                    assertEquals("dark " + x, 0xFF000000, row[x]);
                }
            }
        } finally {
            // Restores the default audio source and empties the shared screen stack, so later
            // tests start with no screens.
            ShadowAudioRecord.clearSource();
            BaseScreen.stack.clear();
        }
    }
}
