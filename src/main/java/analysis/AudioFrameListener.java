package analysis;

import android.graphics.Bitmap;

import app.ruler.RulerView;
import app.samples.SampleListener;

import com.callelin.fft.FFT;
import com.google.android.gms.internal.play_billing.j0_2;

import privatia.RecordingState;
import privatia.SpectrumScreen;

/** Collects quarter frames, runs the FFT and writes one spectrogram row per quarter frame. */
public final class AudioFrameListener implements SampleListener {
    /** Dynamic range shown: this many dB below a full-scale sine is black. */
    private static final float RANGE_DB = 80.0f;

    public final RecordingState state;
    public int count;

    public AudioFrameListener(RecordingState state) {
        this.state = state;
    }

    @Override
    public void onSamples(float[] samples) {
        RecordingState st = this.state;
        if (st.stopping) {
            return;
        }
        float[] quarter = st.spectrumBuffers[0];
        // Mono: channel 0.
        quarter[this.count++] = samples[0];
        if (this.count < quarter.length) {
            return;
        }
        this.count = 0;
        SpectrumScreen screen = st.screen;
        float[] input = screen.fftInput;
        int n = input.length;
        int q = quarter.length;
        // Drop the oldest quarter, append the new one.
        System.arraycopy(input, q, input, 0, n - q);
        System.arraycopy(quarter, 0, input, n - q, q);
        float[][] buf = screen.fftBuffers;
        float[] window = j0_2.window;
        for (int i = 0; i < n; i++) {
            buf[0][i] = input[i] * window[i] * screen.amplitudeScale;
            buf[1][i] = 0.0f;
        }
        FFT.fft(buf);
        FFT.energy(buf);
        drawRow(screen.spectrogramView, buf[0], n);
    }

    /** power holds re²+im² per bin; a full-scale sine under the Hann window peaks at (n/4)². */
    private static void drawRow(RulerView view, float[] power, int n) {
        Bitmap bitmap = view.scrollBitmap;
        int width = bitmap.getWidth();
        if (view.pixels == null || view.pixels.length != width) {
            view.pixels = new int[width];
        }
        int[] row = view.pixels;
        float reference = (n / 4.0f) * (n / 4.0f);
        float firstBin = Math.min(view.minValue, view.maxValue) / view.scaleFactor;
        for (int x = 0; x < width; x++) {
            // 4 columns per bin: column x shows frequency min + x * hzPerBin / 4.
            int bin = (int) Math.floor(firstBin + x / 4.0f);
            float v = 0.0f;
            if (bin >= 0 && bin <= n / 2 && power[bin] > 0.0f) {
                float db = (float) (10.0d * Math.log10(power[bin] / reference));
                v = Math.max(0.0f, Math.min(1.0f, (db + RANGE_DB) / RANGE_DB));
            }
            // Black, red, yellow, white as v rises.
            int r = (int) (255 * Math.min(1.0f, 3 * v));
            int g = (int) (255 * Math.max(0.0f, Math.min(1.0f, 3 * v - 1)));
            int b = (int) (255 * Math.max(0.0f, 3 * v - 2));
            row[x] = 0xFF000000 | (r << 16) | (g << 8) | b;
        }
        synchronized (bitmap) {
            bitmap.setPixels(row, 0, width, 0, view.scrollOffset, width, 1);
            view.scrollOffset = (view.scrollOffset + 1) % bitmap.getHeight();
            // density is the ms per row; onDraw shifts the time ticks by scrollFraction.
            view.scrollFraction += view.density;
            if (view.tickSpacing > 0) {
                view.scrollFraction %= view.tickSpacing;
            }
        }
        view.postInvalidate();
    }
}
