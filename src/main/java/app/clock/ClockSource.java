/*
 * Gives the time in milliseconds from one of two clocks, chosen at construction.
 */
package app.clock;

import android.os.SystemClock;

public final class ClockSource implements Clock {
    public final int clockType;

    public ClockSource(int clockType) {
        this.clockType = clockType;
    }

    @Override
    public final long timeMillis() {
        // Type 0 uses time since boot, which ignores wall-clock changes; any other value uses
        // wall-clock epoch time.
        switch (this.clockType) {
            case 0:
                return SystemClock.elapsedRealtime();
            default:
                return System.currentTimeMillis();
        }
    }
}
