/*
 * Starts the app under Robolectric and checks that the main screen is the content view's first
 * child, with its version text, visible menu button and title. It then draws the whole decor view
 * into an ARGB bitmap and saves it as a PNG.
 */
package com.callelin.specstream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.callelin.specstream.cv.CvMain;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's start; it also writes the screen it shows to target/screen.png. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startShowsMainScreen() throws Exception {
        MainActivity activity = TestApp.start();
        CvMain main = (CvMain) TestApp.top();
        // The main screen must be the first child of android.R.id.content. TestApp.popup looks for
        // popups as the last child of that same view.
        assertSame(main, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        assertEquals("1.3.1", ((TextView) main.findViewById(R.id.tv_version)).getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.appbase_btn_menu).getVisibility());
        assertEquals("Spectrogram", ((TextView) main.findViewById(R.id.appbase_tv_title)).getText().toString());

        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, so the PNG matches the window as
        // Robolectric measured it.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // try-with-resources closes the stream even if compress throws. The path is relative, so a
        // target folder must exist under the working directory.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
