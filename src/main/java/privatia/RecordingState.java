/*
 * Per-recording state shared by the spectrum screen, the capture listener and the recording task.
 */
package privatia;

import android.media.AudioFormat;
import android.media.MediaRecorder;
import android.os.Build;

import app.audio.AudioCapture;

public final class RecordingState {
    public final int channelConfig;
    public final SpectrumScreen screen;
    /**
     * Set to false when capture starts and to true by SpectrumScreen.onBack.
     */
    public boolean stopping;
    public float[][] spectrumBuffers;
    /** AudioSource.UNPROCESSED exists from API 24 on; older versions use AudioSource.DEFAULT. */
    public final int audioSource = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? MediaRecorder.AudioSource.UNPROCESSED : MediaRecorder.AudioSource.DEFAULT;
    /**
     * Stays null until RecordingTask opens a recorder, and is reset to null when opening fails or
     * the screen closes.
     */
    public AudioCapture recorder = null;

    public RecordingState(SpectrumScreen spectrumScreen) {
        this.screen = spectrumScreen;
        // Mono, fixed for every recording.
        this.channelConfig = AudioFormat.CHANNEL_IN_MONO;
    }
}
