package androidx.savedstate;

import androidx.lifecycle.LifecycleOwner;

/**
 * Lifecycle owner that also exposes its SavedStateRegistry through getSavedStateRegistry().
 */
public interface SavedStateRegistryOwner extends LifecycleOwner {
    SavedStateRegistry getSavedStateRegistry();
}
