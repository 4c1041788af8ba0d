package androidx.activity.result;

import androidx.lifecycle.LifecycleRegistry;

import java.util.ArrayList;

/** A key's lifecycle and the observers registered on it for that key. */
public final class LifecycleContainer {
    public final LifecycleRegistry lifecycle;
    public final ArrayList observers = new ArrayList();

    public LifecycleContainer(LifecycleRegistry lifecycle) {
        this.lifecycle = lifecycle;
    }
}
