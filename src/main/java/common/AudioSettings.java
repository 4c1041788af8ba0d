package common;

import com.callelin.specstream.Settings;

/** Audio settings, kept as their strings: the sample rate in Hz and the gain in dB. */
public final class AudioSettings {
    public String sampleRate;
    public String gainDb;

    public int getSampleRate() {
        return Settings.parseIntWithFallback(this.sampleRate, "8000");
    }
}
