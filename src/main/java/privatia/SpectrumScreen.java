/*
 * Full-screen spectrogram built from the saved audio, FFT and display settings. The constructor
 * derives the sample rate, FFT size, gain, and time and frequency scales. It then allocates zeroed
 * FFT arrays, writes a shared Hann window into j0_2.window and adds a RulerView to the content
 * area. RecordingState is created last and is filled in by RecordingTask. Back stops the capture
 * thread and waits for it before leaving.
 */
package privatia;

import android.view.View;
import android.widget.LinearLayout;

import appbase.AppBase;
import appbase.BaseScreen;
import appbase.ScreenClickListener;

import app.audio.AudioCapture;

import com.google.android.gms.internal.play_billing.j0_2;
import com.callelin.specstream.R;
import com.callelin.specstream.Settings;

import display.DisplaySettings;

import java.util.Arrays;

import app.ruler.RulerView;

import prefs.BaseSettings;

public final class SpectrumScreen extends BaseScreen {
    public final RecordingState recordingState;
    public final RulerView spectrogramView;
    public final float[] fftInput;
    public final float[][] fftBuffers;
    public final int sampleRate;
    public final int quarterFftSize;
    public final float amplitudeScale;

    public SpectrumScreen() {
        LinearLayout linearLayout = findViewById(R.id.appbase_ll_content);
        // The title bar and menu take no space.
        findViewById(R.id.appbase_ll_title).setVisibility(View.GONE);
        findViewById(R.id.appbase_btn_menu).setVisibility(View.GONE);
        Settings settings = (Settings) BaseSettings.getInstance();
        this.sampleRate = settings.audioSettings.getSampleRate();
        int fftSize = Settings.parseIntWithFallback(settings.fftSettings.getValue(), "512");
        int timeWinMillis = Settings.parseIntWithFallback((String) settings.displaySettings.timeWinMillis, "5000");
        int freqMin = Settings.parseIntWithFallback((String) settings.displaySettings.freqMin, "0");
        int freqMax = Settings.parseIntWithFallback((String) settings.displaySettings.freqMax, DisplaySettings.defaultFreqMax());
        float f = fftSize;
        // Width of one FFT bin in hertz, for example 44100 / 512 ≈ 86.13 Hz.
        float hzPerBin = this.sampleRate / f;
        int freqGridStep = Settings.parseIntWithFallback((String) settings.displaySettings.freqGridStep, "");
        int timeGridStep = Settings.parseIntWithFallback((String) settings.displaySettings.timeGridStep, "");
        float gainDb = 0.0f;
        // A gain that fails to parse falls back to 20 dB.
        try {
            gainDb = Float.parseFloat(settings.audioSettings.gainDb);
        } catch (Exception e) {
            try {
                gainDb = Float.parseFloat("20.0");
            } catch (Exception e2) {
            }
        }
        // Decibels to linear amplitude: 20 dB gives 10, 0 dB gives 1, and -6 dB about 0.5.
        this.amplitudeScale = (float) Math.pow(10.0d, gainDb / 20.0f);
        this.fftInput = new float[fftSize];
        this.fftBuffers = new float[2][fftSize];
        Arrays.fill(this.fftInput, 0.0f);
        Arrays.fill(this.fftBuffers[0], 0.0f);
        Arrays.fill(this.fftBuffers[1], 0.0f);
        // Hann window coefficients
        j0_2.window = new float[fftSize];
        // The window is static, so each new screen overwrites it. A step of 2π/N makes window[0] 0
        // and window[N/2] 1; for N = 512 the peak is at index 256, and the last index is just
        // short of 0 again.
        float angleStep = (float) (2 * Math.PI / fftSize);
        for (int i = 0; i < j0_2.window.length; i++) {
            j0_2.window[i] = ((float) (1.0d - Math.cos(i * angleStep))) * 0.5f;
        }
        // For example, 512 / 4 = 128, the length of each spectrum buffer RecordingTask allocates.
        this.quarterFftSize = fftSize / 4;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // The time argument is milliseconds per quarter FFT: 512 * 1000 / 44100 / 4 ≈ 2.90 ms.
        this.spectrogramView = new RulerView(AppBase.getActivity(), freqMin, freqMax, hzPerBin, freqGridStep, timeWinMillis, f * 1000.0f / this.sampleRate / 4, timeGridStep);
        this.spectrogramView.setLayoutParams(layoutParams);
        this.spectrogramView.setOnClickListener(new ScreenClickListener(this, 2));
        this.spectrogramView.setLongClickable(true);
        this.spectrogramView.setOnLongClickListener(new SpectrumLongClickListener(this));
        linearLayout.addView(this.spectrogramView);
        this.recordingState = new RecordingState(this);
    }

    public int getSampleRate() {
        return this.sampleRate;
    }

    @Override
    public final boolean onBack() {
        this.recordingState.stopping = true;
        AudioCapture audioCapture = this.recordingState.recorder;
        // With a recorder open, it is unpaused and marked stopped. Its thread is then polled every
        // 5 ms until null, so back blocks the caller until capture ends.
        if (audioCapture != null) {
            audioCapture.paused = false;
            audioCapture.stopped = true;
            // waits until the capture thread has finished
            while (this.recordingState.recorder.thread != null) {
                try {
                    Thread.sleep(5L);
                } catch (Exception e) {
                }
            }
            // The recorder is dropped only after its thread is gone.
            this.recordingState.recorder = null;
        }
        return super.onBack();
    }
}
