/*
 * Tests the native FFT. A 64-point sine plus an offset must land in the expected bins, and energy
 * must turn each bin into re² + im² in the real row. The largest size, 16384, must round-trip
 * through an inverse built from the forward transform, and wrong shapes must throw.
 */
package com.callelin.fft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FFTTest {
    @Test
    public void sinePeaksInItsBinAndEnergyIsPower() {
        // Loads the native code before any transform is called.
        FFT.loadNativeLibrary();
        int n = 64;
        // Row 0 holds the real parts and row 1 the imaginary parts; the transform works in place.
        float[][] d = new float[2][n];
        for (int i = 0; i < n; i++) {
            // Five whole periods over 64 samples put the sine exactly into bins 5 and 59, with no
            // leakage.
            d[0][i] = (float) Math.sin(2 * Math.PI * 5 * i / n) + 0.5f;
        }
        FFT.fft(d);
        // Forward transform: sin gives -i*n/2 in bin 5 and +i*n/2 in bin n-5; the 0.5 offset gives n/2 in bin 0.
        for (int k = 0; k < n; k++) {
            float re = k == 0 ? n / 2f : 0f;
            float im = k == 5 ? -n / 2f : k == n - 5 ? n / 2f : 0f;
            assertEquals("re " + k, re, d[0][k], 1e-3f);
            assertEquals("im " + k, im, d[1][k], 1e-3f);
        }
        // Bin 1 is set to 3 - 4i, so energy gives 9 + 16 = 25.
        d[0][1] = 3f;
        d[1][1] = -4f;
        FFT.energy(d);
        assertEquals(25f, d[0][1], 1e-6f);
        // Bins 5 and 0 each have magnitude n/2 = 32, so their energy is 1024.
        assertEquals(n * n / 4f, d[0][5], 1e-2f);
        assertEquals(n * n / 4f, d[0][0], 1e-2f);
    }

    @Test
    public void inverseAtMaxSizeRestoresSignalAndBadSizesThrow() {
        FFT.loadNativeLibrary();
        int n = FFT.getMaxBufSize();
        assertEquals(16384, n);
        float[][] d = new float[2][n];
        float[] x = new float[n];
        Random r = new Random(1);
        for (int i = 0; i < n; i++) {
            x[i] = d[0][i] = r.nextFloat() - 0.5f;
        }
        // Inverse through the forward transform: conj(fft(conj(X))) / n.
        FFT.fft(d);
        for (int i = 0; i < n; i++) {
            // Conjugating the spectrum before the second forward pass turns it into an inverse
            // once the result is divided by n.
            d[1][i] = -d[1][i];
        }
        FFT.fft(d);
        for (int i = 0; i < n; i++) {
            assertEquals(x[i], d[0][i] / n, 1e-5f);
            assertEquals(0f, d[1][i] / n, 1e-5f);
        }
        // Twice the maximum size, 48 points, and rows of unequal length each throw.
        assertThrows(IllegalArgumentException.class, () -> FFT.fft(new float[2][2 * n]));
        assertThrows(IllegalArgumentException.class, () -> FFT.fft(new float[2][48]));
        assertThrows(IllegalArgumentException.class, () -> FFT.fft(new float[][] {new float[8], new float[4]}));
    }
}
