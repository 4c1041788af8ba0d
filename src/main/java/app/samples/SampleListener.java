package app.samples;

public interface SampleListener {
    /** One frame: channelCount samples in -1..1, called on the capture thread. */
    void onSamples(float[] samples);
}
