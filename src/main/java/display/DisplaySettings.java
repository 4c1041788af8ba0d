package display;

/** Display settings, kept as their strings. */
public final class DisplaySettings {
    public Object timeWinMillis;
    public Object freqMin;
    public Object freqMax;
    public Object freqGridStep;
    public Object timeGridStep;

    /** The argument is not kept. */
    public DisplaySettings(int i) {
    }

    public void setFreqMin(String value) {
        this.freqMin = value;
    }

    public void setFreqMax(String value) {
        this.freqMax = value;
    }

    /** Half the default sample rate of 8000 Hz. */
    public static String defaultFreqMax() {
        return "4000";
    }
}
