/*
 * Drives SavedStateRegistryController through an owner whose lifecycle and controller are plain
 * fields. Restoring takes the inner bundle, and only once. runOnNextRecreation registers one
 * recreator provider under a fixed key however often it is called. Recreation requests and
 * restores are refused at the wrong lifecycle stage, and each failure is checked by its exact
 * message.
 */
package androidx.savedstate;

import static org.junit.Assert.*;

import android.os.Bundle;
import androidx.lifecycle.LifecycleState;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.OnRecreation;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SavedStateTest {
    static class Owner implements SavedStateRegistryOwner {
        final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
        final SavedStateRegistryController saved = new SavedStateRegistryController(this);

        public LifecycleRegistry getLifecycle() {
            return lifecycle;
        }

        public SavedStateRegistry getSavedStateRegistry() {
            return saved.savedStateRegistry;
        }
    }

    /**
     * Passes only if r throws a RuntimeException with exactly this message; fail() throws an
     * AssertionError, which is not caught here, so a missing throw still fails the test.
     */
    static void assertFails(Runnable r, String message) {
        try {
            r.run();
            fail();
        } catch (RuntimeException e) {
            assertEquals(message, e.getMessage());
        }
    }

    @Test
    public void restoreOnceThenRecordRecreationUntilStopped() {
        Owner owner = new Owner();
        Bundle state = new Bundle();
        Bundle inner = new Bundle();
        // The registry's restored state is taken from this key of the outer bundle.
        state.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", inner);
        owner.saved.performRestore(state);
        assertSame(inner, owner.getSavedStateRegistry().restoredState);
        // A second restore fails, even with a null bundle.
        assertFails(() -> owner.saved.performRestore(null), "SavedStateRegistry was already restored.");

        SavedStateRegistry registry = owner.getSavedStateRegistry();
        registry.runOnNextRecreation();
        registry.runOnNextRecreation();
        // Two calls leave a single component, so the provider is registered once.
        assertEquals(1, registry.components.size);
        assertSame(registry.recreatorProvider, registry.components.getEntry("androidx.savedstate.Restarter").value);
        // Head equal to tail confirms a one-entry list.
        assertSame(registry.components.head, registry.components.tail);
        assertEquals(1, registry.recreatorProvider.classes.size());
        assertTrue(registry.recreatorProvider.classes.contains(OnRecreation.class.getName()));
        // A second provider on the same registry collides with the key already taken.
        assertFails(() -> new RecreatorProvider(registry), "SavedStateProvider with the given key is already registered");

        owner.lifecycle.setCurrentState(LifecycleState.CREATED);
        owner.lifecycle.setCurrentState(LifecycleState.STARTED);
        // A request is still allowed while STARTED.
        registry.runOnNextRecreation();
        owner.lifecycle.setCurrentState(LifecycleState.CREATED);
        // Back at CREATED after STARTED, the request fails with the saved-state message.
        assertFails(registry::runOnNextRecreation, "Can not perform this action after onSaveInstanceState");
        Owner late = new Owner();
        late.lifecycle.setCurrentState(LifecycleState.CREATED);
        // An owner already moved to CREATED cannot restore, even with a null bundle.
        assertFails(() -> late.saved.performRestore(null), "Restarter must be created only during owner's initialization stage");
    }
}
