package androidx.savedstate;

import androidx.lifecycle.h_2;
import androidx.lifecycle.m_2;

/** The owner's recreation observer; the registry saves no class names, so there is nothing to recreate. */
public final class Recreator implements m_2.Observer {
    public final e_2 a;

    public Recreator(e_2 owner) {
        this.a = owner;
    }

    @Override
    public void onStateChanged(h_2 from, h_2 to) {
    }
}
