/*
 * Reads 16-bit PCM from the recorder held in AudioCapture, scales each sample to a float and hands
 * the listener one frame of channelCount samples at a time until stopped is set or an error
 * occurs. All setup happens in run. On exit the thread stops and releases the recorder and clears
 * the shared references to it and to the thread.
 */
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
        // getMinBufferSize returns bytes, and halving gives a count of 16-bit shorts: for example,
        // 3840 bytes becomes a 1920-sample buffer.
        this.bufferSize = AudioRecord.getMinBufferSize(this.capture.sampleRate, this.capture.channelConfig, this.capture.encoding) / 2;
        this.pcmBuffer = new short[this.bufferSize];
        this.capture.audioRecord.startRecording();
        // If recording did not start, stopped is set, the loop is skipped and the recorder is
        // released at once.
        this.capture.stopped = this.capture.audioRecord.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING;
        while (!this.capture.stopped) {
            this.readCount = this.capture.audioRecord.read(this.pcmBuffer, 0, this.bufferSize);
            // A negative count is an error code from read and ends capture.
            if (this.readCount < 0) {
                break;
            }
            if (this.readCount == 0) {
                try {
                    // An empty read waits 250 nanoseconds before polling again.
                    Thread.sleep(0L, 250);
                } catch (Exception exception) {
                }
            }
            // While paused or with no listener, the samples just read are discarded.
            if (!(this.capture.paused || this.capture.listener == null)) {
                try {
                    for (this.readIndex = 0; this.readIndex < this.readCount; this.readIndex++) {
                        // Dividing by 32768 maps -32768..32767 into [-1, 1), so 16384 becomes 0.5.
                        // writeIndex carries over between reads, so the next read completes a
                        // frame that was split across two reads.
                        this.floatBuffer[this.writeIndex++] = ((float) this.pcmBuffer[this.readIndex]) / 32768.0f;

                        if (this.writeIndex >= this.capture.channelCount) {
                            this.writeIndex = 0;
                            // The same array is refilled for every frame, so its contents change
                            // after onSamples returns. With channelCount 0 the first write throws,
                            // which is caught below and ends capture.
                            this.capture.listener.onSamples(this.floatBuffer);
                        }
                    }
                } catch (Exception e) {
                    // Any exception from conversion or from the listener stops the capture loop.
                    e.printStackTrace(System.err);
                    break;
                }
            }
        }

        this.capture.audioRecord.stop();
        this.capture.audioRecord.release();
        this.capture.audioRecord = null;
        this.capture.thread = null;
    }
}
