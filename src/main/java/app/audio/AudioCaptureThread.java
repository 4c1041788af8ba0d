package app.audio;

import android.media.AudioRecord;

public final class AudioCaptureThread extends Thread {
    public final AudioCapture capture;

    public final float[] floatBuffer;

    public int bufferSize;

    public short[] pcmBuffer;

    public int readCount;

    public int writeIndex;

    public int readIndex;

    public AudioCaptureThread(AudioCapture capture) {
        this.capture = capture;
        this.floatBuffer = new float[capture.channelCount];
    }

    @Override
    public final void run() {
        AudioCapture capture1 = this.capture;
        int channelConfig = capture1.channelConfig;
        int audioFormat = capture1.encoding;
        this.bufferSize = AudioRecord.getMinBufferSize(capture1.sampleRate, channelConfig, audioFormat) / 2;
        this.pcmBuffer = new short[this.bufferSize];
        AudioRecord recorder = this.capture.audioRecord;
        capture1 = this.capture;
        recorder.startRecording();
        capture1.stopped = capture1.audioRecord.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING;
        while (!this.capture.stopped) {
            AudioCapture capture2 = this.capture;
            this.readCount = capture2.audioRecord.read(this.pcmBuffer, 0, this.bufferSize);
            if (this.readCount < 0) {
                break;
            }
            if (this.readCount == 0) {
                try {
                    Thread.sleep(0L, 250);
                } catch (Exception exception) {
                }
            }
            if (!(this.capture.paused || capture2.listener == null)) {
                try {
                    for (this.readIndex = 0; this.readIndex < this.readCount; this.readIndex++) {
                        float[] fArr = this.floatBuffer;
                        int i = this.writeIndex;
                        this.writeIndex = i + 1;
                        fArr[i] = ((float) this.pcmBuffer[this.readIndex]) / 32768.0f;

                        if (this.writeIndex >= this.capture.channelCount) {
                            this.writeIndex = 0;
                            capture2.listener.onSamples(this.floatBuffer);
                        }
                    }
                    this.capture.listener.getClass();
                } catch (Exception e) {
                    e.printStackTrace(System.err);
                    try {
                        this.capture.listener.getClass();
                    } catch (Exception exception) {
                        exception.printStackTrace(System.err);
                    }
                    break;
                }
            }
        }

        this.capture.audioRecord.stop();
        this.capture.audioRecord.release();
        this.capture.audioRecord = null;
        this.capture.thread = null;
        try {
            this.capture.listener.getClass();
        } catch (Exception e) {
            e.printStackTrace(System.err);
        }
    }
}
