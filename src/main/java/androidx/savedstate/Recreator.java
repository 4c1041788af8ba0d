package androidx.savedstate;

import androidx.lifecycle.LifecycleState;
import androidx.lifecycle.LifecycleRegistry;

/** The owner's recreation observer; the registry saves no class names, so there is nothing to recreate. */
public final class Recreator implements LifecycleRegistry.Observer {
    public final SavedStateRegistryOwner owner;

    public Recreator(SavedStateRegistryOwner owner) {
        this.owner = owner;
    }

    @Override
    public void onStateChanged(LifecycleState from, LifecycleState to) {
    }
}
