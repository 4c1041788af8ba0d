package androidx.savedstate;

import androidx.lifecycle.h_2;
import androidx.lifecycle.m_2;

/** Allows registry changes (c_2.e) from the owner's start until its stop. */
public final class SavedStateRegistry$1 implements m_2.Observer {
    public final c_2 a;

    public SavedStateRegistry$1(c_2 registry) {
        this.a = registry;
    }

    @Override
    public void onStateChanged(h_2 from, h_2 to) {
        boolean wasStarted = from.compareTo(h_2.STARTED) >= 0;
        boolean started = to.compareTo(h_2.STARTED) >= 0;
        if (started != wasStarted) {
            this.a.e = started;
        }
    }
}
