package androidx.savedstate;

import android.os.Bundle;

import androidx.lifecycle.h_2;
import androidx.lifecycle.m_2;

public final class d_2 {
    public final e_2 a;
    public final c_2 b;

    /**
     * Only allowed while the owner's lifecycle is INITIALIZED, and only once per registry. A null
     * bundle leaves registry.b unchanged.
     */
    public final void a(Bundle bundle) {
        e_2 owner = this.a;
        m_2 lifecycle = owner.a();
        if (lifecycle.o != h_2.INITIALIZED) {
            throw new IllegalStateException("Restarter must be created only during owner's initialization stage");
        }
        lifecycle.b(new Recreator(owner));
        c_2 registry = this.b;
        if (registry.c) {
            throw new IllegalStateException("SavedStateRegistry was already restored.");
        }
        if (bundle != null) {
            registry.b = bundle.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key");
        }
        lifecycle.b(new SavedStateRegistry$1(registry));
        // Set after the observer is added, so a second call fails at the restored check.
        registry.c = true;
    }

    public d_2(e_2 owner) {
        this.a = owner;
        this.b = new c_2();
    }
}
