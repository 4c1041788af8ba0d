package androidx.savedstate;

import static org.junit.Assert.*;

import android.os.Bundle;
import androidx.lifecycle.h_2;
import androidx.lifecycle.m_2;
import androidx.lifecycle.t_2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SavedStateTest {
    static class Owner implements e_2 {
        final m_2 lifecycle = new m_2(this);
        final d_2 saved = new d_2(this);

        public m_2 a() {
            return lifecycle;
        }

        public c_2 b() {
            return saved.b;
        }
    }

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
        state.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", inner);
        owner.saved.a(state);
        assertSame(inner, owner.b().b);
        assertFails(() -> owner.saved.a(null), "SavedStateRegistry was already restored.");

        c_2 registry = owner.b();
        registry.a();
        registry.a();
        assertEquals(1, registry.a.size);
        assertSame(registry.d, registry.a.getEntry("androidx.savedstate.Restarter").value);
        assertSame(registry.a.head, registry.a.tail);
        assertEquals(1, registry.d.a.size());
        assertTrue(registry.d.a.contains(t_2.class.getName()));
        assertFails(() -> new a_2(registry), "SavedStateProvider with the given key is already registered");

        owner.lifecycle.c(h_2.CREATED);
        owner.lifecycle.c(h_2.STARTED);
        registry.a();
        owner.lifecycle.c(h_2.CREATED);
        assertFails(registry::a, "Can not perform this action after onSaveInstanceState");
        Owner late = new Owner();
        late.lifecycle.c(h_2.CREATED);
        assertFails(() -> late.saved.a(null), "Restarter must be created only during owner's initialization stage");
    }
}
