/*
 * Each tap flips the paused flag of the recorder, reached through the screen's recordingState.
 */
package appbase;

import android.view.View;

import app.audio.AudioCapture;

import privatia.SpectrumScreen;

/** mode 2: a tap on the spectrogram pauses or resumes the capture. */
public final class ScreenClickListener implements View.OnClickListener {
    public final int mode;
    public final SpectrumScreen screen;

    public ScreenClickListener(SpectrumScreen screen, int mode) {
        this.mode = mode;
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        AudioCapture capture = this.screen.recordingState.recorder;
        // While recordingState.recorder is null, a tap is ignored.
        if (capture != null) {
            capture.paused = !capture.paused;
        }
    }
}
