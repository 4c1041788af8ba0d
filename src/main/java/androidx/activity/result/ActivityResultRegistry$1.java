package androidx.activity.result;

import androidx.lifecycle.h_2;
import androidx.lifecycle.m_2;

import billing.ActivityResultHandler;

import providers.ProviderFactory;

/** Makes a key's callback live while its owner is started, and hands it a parked result on start. */
public final class ActivityResultRegistry$1 implements m_2.Observer {
    public final g a;
    public final String b;
    public final ActivityResultHandler c;

    public ActivityResultRegistry$1(g registry, String key, ActivityResultHandler callback, ProviderFactory contract) {
        this.a = registry;
        this.b = key;
        this.c = callback;
    }

    @Override
    public void onStateChanged(h_2 from, h_2 to) {
        boolean wasStarted = from.compareTo(h_2.STARTED) >= 0;
        boolean started = to.compareTo(h_2.STARTED) >= 0;
        if (started && !wasStarted) {
            this.a.f.put(this.b, new e_2(this.c));
            b_2 parked = (b_2) this.a.h.getParcelable(this.b);
            if (parked != null) {
                this.a.h.remove(this.b);
                this.c.onResult(parked);
            }
        } else if (wasStarted && !started) {
            this.a.f.remove(this.b);
        }
    }
}
