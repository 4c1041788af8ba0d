/*
 * Ties one registration's callback to its owner's lifecycle. On entering STARTED or above, it puts
 * the callback into keyToCallback, so dispatchResult delivers directly, and hands over any result
 * parked in pendingResults. On dropping below STARTED, it removes that entry, so later results are
 * parked instead.
 */
package androidx.activity.result;

import androidx.lifecycle.LifecycleState;
import androidx.lifecycle.LifecycleRegistry;

import billing.ActivityResultHandler;

import providers.ProviderFactory;

/** Makes a key's callback live while its owner is started, and hands it a parked result on start. */
public final class CallbackObserver implements LifecycleRegistry.Observer {
    public final ActivityResultRegistry registry;
    public final String key;
    public final ActivityResultHandler callback;

    public CallbackObserver(ActivityResultRegistry registry, String key, ActivityResultHandler callback, ProviderFactory contract) {
        this.registry = registry;
        this.key = key;
        this.callback = callback;
    }

    @Override
    public void onStateChanged(LifecycleState from, LifecycleState to) {
        boolean wasStarted = from.compareTo(LifecycleState.STARTED) >= 0;
        boolean started = to.compareTo(LifecycleState.STARTED) >= 0;
        // Only a crossing of STARTED counts; for example, STARTED to RESUMED leaves both flags
        // true and does nothing.
        if (started && !wasStarted) {
            this.registry.keyToCallback.put(this.key, new CallbackAndContract(this.callback));
            ActivityResult parked = (ActivityResult) this.registry.pendingResults.getParcelable(this.key);
            if (parked != null) {
                // Removed before the callback runs, so a parked result is handed over once.
                this.registry.pendingResults.remove(this.key);
                this.callback.onResult(parked);
            }
        } else if (wasStarted && !started) {
            this.registry.keyToCallback.remove(this.key);
        }
    }
}
