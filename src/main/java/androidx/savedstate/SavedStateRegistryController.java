/*
 * Restores a saved-state registry from a bundle while its owner is still initializing, and hooks a
 * Recreator and a SavingStateObserver onto the owner's lifecycle. The registry is created with the
 * controller, and performRestore may succeed only once for it.
 */
package androidx.savedstate;

import android.os.Bundle;

import androidx.lifecycle.LifecycleState;
import androidx.lifecycle.LifecycleRegistry;

public final class SavedStateRegistryController {
    public final SavedStateRegistryOwner owner;
    public final SavedStateRegistry savedStateRegistry;

    /**
     * Only allowed while the owner's lifecycle is INITIALIZED, and only once per registry. A null
     * bundle leaves registry.restoredState unchanged.
     */
    public final void performRestore(Bundle bundle) {
        LifecycleRegistry lifecycle = this.owner.getLifecycle();
        if (lifecycle.state != LifecycleState.INITIALIZED) {
            throw new IllegalStateException("Restarter must be created only during owner's initialization stage");
        }
        lifecycle.addObserver(new Recreator(this.owner));
        SavedStateRegistry registry = this.savedStateRegistry;
        if (registry.restored) {
            throw new IllegalStateException("SavedStateRegistry was already restored.");
        }
        // With a bundle, restoredState becomes its nested bundle under the fixed key, which is
        // null when that key is absent.
        if (bundle != null) {
            registry.restoredState = bundle.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key");
        }
        lifecycle.addObserver(new SavingStateObserver(registry));
        // Set last, so a second call fails at the restored check.
        registry.restored = true;
    }

    public SavedStateRegistryController(SavedStateRegistryOwner owner) {
        this.owner = owner;
        this.savedStateRegistry = new SavedStateRegistry();
    }
}
