/*
 * Exposes native FFT and energy routines that work on float arrays. loadNativeLibrary must run
 * before any of them, since it loads the "fft" library and then builds its internal table.
 */
package com.callelin.fft;

public abstract class FFT {
    public static native void energy(float[][] input);
    public static native void fft(float[][] data);
    private static native void initWkTable();
    public static native int getMaxBufSize();
    public static void loadNativeLibrary() {
        System.loadLibrary("fft");
        FFT.initWkTable();
    }
}
