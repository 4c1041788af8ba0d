package androidx.activity.result;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.k_2;
import androidx.lifecycle.m_2;

import billing.ActivityResultHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import providers.ProviderFactory;

public abstract class g {
    public Random a = new Random();
    public final HashMap b = new HashMap();
    public final HashMap c = new HashMap();
    public final HashMap d = new HashMap();
    public ArrayList e = new ArrayList();
    public final transient HashMap f = new HashMap();
    public final HashMap g = new HashMap();
    public final Bundle h = new Bundle();

    /**
     * Delivers a result for a request code issued by b. Returns false for unknown codes. Without a
     * live callback, the result is parked in h under the key for later pickup.
     */
    public final boolean a(int requestCode, int resultCode, Intent intent) {
        String key = (String) this.b.get(Integer.valueOf(requestCode));
        if (key == null) {
            return false;
        }
        // Removed from e before dispatch, so the key is dropped whether the result is delivered
        // now or parked.
        this.e.remove(key);
        e_2 entry = (e_2) this.f.get(key);
        if (entry != null && entry.a != null) {
            ((ActivityResultHandler) entry.a).onResult(new b_2(intent, resultCode));
            return true;
        }
        this.g.remove(key);
        this.h.putParcelable(key, new b_2(intent, resultCode));
        return true;
    }

    public final d_2 b(String key, k_2 owner, ProviderFactory contract, ActivityResultHandler callback) {
        m_2 lifecycle = owner.a();
        // Registration after STARTED is rejected, so a result can never arrive before its callback
        // exists.
        if (lifecycle.o.compareTo(androidx.lifecycle.h_2.STARTED) >= 0) {
            throw new IllegalStateException("LifecycleOwner " + String.valueOf(owner) + " is attempting to register while current state is " + String.valueOf(lifecycle.o) + ". LifecycleOwners must call register before they are STARTED.");
        }
        Integer existing = (Integer) this.c.get(key);
        int requestCode;
        if (existing == null) {
            do {
                // Range is 65536 to 2147418111 + 65536 = 2147483647 (Integer.MAX_VALUE); values
                // below 65536 are never issued. Redraws until the code is unused.
                requestCode = this.a.nextInt(2147418112) + 65536;
            } while (this.b.containsKey(Integer.valueOf(requestCode)));
            this.b.put(Integer.valueOf(requestCode), key);
            this.c.put(key, Integer.valueOf(requestCode));
        } else {
            // Re-registering a key keeps its earlier request code.
            requestCode = existing.intValue();
        }
        f_2 container = (f_2) this.d.get(key);
        if (container == null) {
            container = new f_2(lifecycle);
        }
        ActivityResultRegistry$1 observer = new ActivityResultRegistry$1(this, key, callback, contract);
        // Each registration adds one more observer to the same container; earlier observers are
        // kept.
        container.a.b(observer);
        container.b.add(observer);
        this.d.put(key, container);
        return new d_2(this, key, requestCode, contract);
    }
}
