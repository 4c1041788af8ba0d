/*
 * Keeps the registry's isAllowingSavingState, which runOnNextRecreation checks, in step with the
 * owner's lifecycle.
 */
package androidx.savedstate;

import androidx.lifecycle.LifecycleState;
import androidx.lifecycle.LifecycleRegistry;

/** Allows registry changes (its isAllowingSavingState) from the owner's start until its stop. */
public final class SavingStateObserver implements LifecycleRegistry.Observer {
    public final SavedStateRegistry registry;

    public SavingStateObserver(SavedStateRegistry registry) {
        this.registry = registry;
    }

    @Override
    public void onStateChanged(LifecycleState from, LifecycleState to) {
        boolean wasStarted = from.compareTo(LifecycleState.STARTED) >= 0;
        boolean started = to.compareTo(LifecycleState.STARTED) >= 0;
        // Only a crossing of STARTED writes the flag. CREATED to STARTED sets it true, STARTED to
        // CREATED sets it false, and STARTED to RESUMED leaves it unchanged.
        if (started != wasStarted) {
            this.registry.isAllowingSavingState = started;
        }
    }
}
