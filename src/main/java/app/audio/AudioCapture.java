/*
 * Holds the settings and state shared between a recording thread and its owner: the recorder and
 * its source, channel layout, rate and encoding, the pause and stop flags, and the listener that
 * receives converted samples.
 */
package app.audio;

import android.media.AudioFormat;
import android.media.AudioRecord;

import app.samples.SampleListener;

public final class AudioCapture {

    // thread stuff
    public Thread thread;
    public boolean paused;
    public boolean stopped;


    // audio capture
    public AudioRecord audioRecord;
    public final int audioSource;
    public final int channelConfig;
    public final int sampleRate;
    public int encoding;

    public final int channelCount;

    // output
    public SampleListener listener;

    public AudioCapture(int audioSource, int channelConfig, int sampleRate) {
        this.audioSource = audioSource;
        this.channelConfig = channelConfig;
        // Mono gives 1, stereo 2, and any other layout 0, which leaves the capture thread a
        // zero-length frame buffer.
        this.channelCount = channelConfig == AudioFormat.CHANNEL_IN_MONO ? 1 : channelConfig == AudioFormat.CHANNEL_IN_STEREO ? 2 : 0;
        this.sampleRate = sampleRate;
    }
}
