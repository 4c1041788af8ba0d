package privatia;

import android.os.Build;

import app.audio.AudioCapture;

public final class RecordingState {
    public final int channelConfig;
    public final SpectrumScreen screen;
    public boolean stopping;
    public float[][] spectrumBuffers;
    /**
     * 9 is AudioSource.UNPROCESSED, which exists from API 24 on; older versions use 0,
     * AudioSource.DEFAULT.
     */
    public final int audioSource = Build.VERSION.SDK_INT >= 24 ? 9 : 0;
    public AudioCapture recorder = null;

    public RecordingState(SpectrumScreen spectrumScreen) {
        this.screen = spectrumScreen;
        // 16 is AudioFormat.CHANNEL_IN_MONO, fixed for every recording.
        this.channelConfig = 16;
    }
}
