/*
 * Runnable whose action selects one startup step of the main screen. Action 0 waits 500 ms, then
 * builds and connects the shared billing helper. Action 1 asks the main screen to check permission
 * and start, and action 2 opens the premium screen. Any other action opens the microphone and
 * shows the spectrum screen. The recorder is opened only with RECORD_AUDIO granted, through a
 * shrinking buffer search, and its capture thread is started before the screen is shown.
 */
package privatia;

import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.os.Build;

import analysis.AudioFrameListener;

import appbase.AppBase;

import app.audio.AudioCapture;
import app.audio.AudioCaptureThread;

import billing.BillingHelper;

import callback.BillingCallback;

import com.google.android.gms.internal.play_billing.j0_2;
import com.callelin.specstream.R;
import com.callelin.specstream.cv.CvMain;

import permission.PermissionCheck;

import app.task.IndexedTask;

import ui.ViewContext;

public final class RecordingTask implements Runnable {
    public final int action;
    public final CvMain main;

    public RecordingTask(CvMain cvMain, int action) {
        this.action = action;
        this.main = cvMain;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                try {
                    // An interrupt or other exception only ends the wait early.
                    Thread.sleep(500L);
                } catch (Exception e) {
                }
                // PremiumScreen.show reads j0_2.billingHelper, so this must run before that screen is
                // shown.
                j0_2.billingHelper = new BillingHelper(AppBase.getActivity(), new BillingErrorListener(this.main, 0), new BillingCallback(11));
                // The helper is connected with a second listener using variant 1, while the
                // constructor's listener uses variant 0.
                j0_2.billingHelper.connect(new IndexedTask(4), new BillingErrorListener(this.main, 1));
                return;
            case 1:
                this.main.checkPermissionAndStart();
                return;
            case 2:
                new PremiumScreen().show();
                return;
            default:
                SpectrumScreen spectrumScreen = new SpectrumScreen();
                ViewContext activity = AppBase.getActivity();
                int sampleRate = spectrumScreen.sampleRate;
                RecordingState recordingState = spectrumScreen.recordingState;
                int channelConfig = recordingState.channelConfig;
                // The capture object is stored in the state at once, so a failed open below must
                // reset it to null.
                AudioCapture capture = new AudioCapture(recordingState.audioSource, channelConfig, sampleRate);
                recordingState.recorder = capture;
                boolean openRecorder = false;
                // Below API 23 the permission is granted at install, so there is no runtime check.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || PermissionCheck.checkRecordAudio(activity) == PackageManager.PERMISSION_GRANTED) {
                    // The same encoding is passed to getMinBufferSize.
                    capture.encoding = AudioFormat.ENCODING_PCM_16BIT;
                    int minBufferSize = AudioRecord.getMinBufferSize(sampleRate, channelConfig, AudioFormat.ENCODING_PCM_16BIT);
                    // The search starts at 256 times the minimum and halves each time. For a
                    // minimum M it tries 256M, 128M, ..., M, nine sizes, and stops after M fails,
                    // since M/2 is below M.
                    int bufferSize = minBufferSize * 256;
                    // halves the buffer until the recorder initializes or the minimum is passed
                    while (true) {
                        capture.audioRecord = null;
                        int state;
                        try {
                            capture.audioRecord = new AudioRecord(capture.audioSource, capture.sampleRate, capture.channelConfig, capture.encoding, bufferSize);
                            // A constructor exception counts as a failed attempt.
                            state = capture.audioRecord.getState();
                        } catch (Exception e) {
                            e.printStackTrace(System.err);
                            state = 0;
                        }
                        if (state != AudioRecord.STATE_INITIALIZED) {
                            // A created but uninitialized recorder is released before the next,
                            // smaller size is tried.
                            AudioRecord audioRecord = capture.audioRecord;
                            if (audioRecord != null) {
                                audioRecord.release();
                                capture.audioRecord = null;
                            }
                            bufferSize /= 2;
                            if (bufferSize >= minBufferSize) {
                                continue;
                            }
                            new Exception("AudioRecord init ERR").printStackTrace(System.err);
                        }
                        // After the error path audioRecord is null, so openRecorder is false;
                        // after success it is true.
                        openRecorder = capture.audioRecord != null;
                        break;
                    }
                } else {
                    new Exception("permission RECORD_AUDIO not granted").printStackTrace(System.err);
                }
                if (openRecorder) {
                    // Two buffers of a quarter FFT size each, for example 128 floats apiece for an
                    // FFT size of 512.
                    recordingState.spectrumBuffers = new float[2][spectrumScreen.quarterFftSize];
                    AudioCapture recorder = recordingState.recorder;
                    // The listener gets the recording state, which holds the buffers allocated
                    // just above.
                    recorder.listener = new AudioFrameListener(recordingState);
                    recordingState.stopping = false;
                    if (recorder.audioRecord != null) {
                        recorder.thread = new AudioCaptureThread(recorder);
                        // The highest priority keeps capture from falling behind the recorder.
                        recorder.thread.setPriority(Thread.MAX_PRIORITY);
                        recorder.thread.start();
                    }
                } else {
                    // Clearing the recorder lets SpectrumScreen.onBack skip its wait for a capture
                    // thread.
                    recordingState.recorder = null;
                }
                if (openRecorder) {
                    spectrumScreen.show();
                    return;
                }
                // On failure the screen is not shown. The message gives the configured sample
                // rate, for example "= 44100" with the hertz unit, then the open-failed text.
                String label = AppBase.getString(R.string.sample_rate);
                String rateLine = label + " = " + spectrumScreen.getSampleRate() + AppBase.getString(R.string.unit_hertz) + "\n";
                AppBase.showMessage(rateLine + AppBase.getString(R.string.err_mic_open_failed));
                return;
        }
    }
}
