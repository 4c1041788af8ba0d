/*
 * Maps string keys to random request codes and back, so a result that returns under a code reaches
 * the callback of its key. register must run before the owner is STARTED; it reuses a key's code
 * and lifecycle container and adds a new CallbackObserver on every call. dispatchResult hands the
 * result to the key's entry in keyToCallback, or parks it in pendingResults when no callback is
 * there.
 */
package androidx.activity.result;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.LifecycleState;

import billing.ActivityResultHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import providers.ProviderFactory;

public abstract class ActivityResultRegistry {
    public Random random = new Random();
    public final HashMap rcToKey = new HashMap();
    public final HashMap keyToRc = new HashMap();
    public final HashMap keyToLifecycleContainers = new HashMap();
    public ArrayList launchedKeys = new ArrayList();
    public final transient HashMap keyToCallback = new HashMap();
    public final HashMap parsedPendingResults = new HashMap();
    public final Bundle pendingResults = new Bundle();

    /**
     * Delivers a result for a request code issued by register. Returns false for unknown codes.
     * Without a live callback, the result is parked in pendingResults under the key for later pickup.
     */
    public final boolean dispatchResult(int requestCode, int resultCode, Intent intent) {
        String key = (String) this.rcToKey.get(Integer.valueOf(requestCode));
        if (key == null) {
            return false;
        }
        // Removed from launchedKeys before dispatch, so the key is dropped whether the result is
        // delivered now or parked.
        this.launchedKeys.remove(key);
        CallbackAndContract entry = (CallbackAndContract) this.keyToCallback.get(key);
        // An entry whose callback is null counts as missing, so its result is parked.
        if (entry != null && entry.callback != null) {
            entry.callback.onResult(new ActivityResult(intent, resultCode));
            return true;
        }
        // Drops any parsed entry for the key, so the newly parked result is the only one held for
        // it.
        this.parsedPendingResults.remove(key);
        this.pendingResults.putParcelable(key, new ActivityResult(intent, resultCode));
        return true;
    }

    public final ActivityResultLauncher register(String key, LifecycleOwner owner, ProviderFactory contract, ActivityResultHandler callback) {
        LifecycleRegistry lifecycle = owner.getLifecycle();
        // States are ordered DESTROYED < INITIALIZED < CREATED < STARTED < RESUMED, so only
        // STARTED and RESUMED throw.
        if (lifecycle.state.compareTo(LifecycleState.STARTED) >= 0) {
            throw new IllegalStateException("LifecycleOwner " + String.valueOf(owner) + " is attempting to register while current state is " + String.valueOf(lifecycle.state) + ". LifecycleOwners must call register before they are STARTED.");
        }
        Integer existing = (Integer) this.keyToRc.get(key);
        int requestCode;
        if (existing == null) {
            do {
                // nextInt(2147418112) yields 0..2147418111, and adding 65536 gives
                // 65536..2147483647, so the sum never overflows and no code below 65536 is issued.
                // The loop draws again while the code already belongs to another key.
                requestCode = this.random.nextInt(2147418112) + 65536;
            } while (this.rcToKey.containsKey(Integer.valueOf(requestCode)));
            this.rcToKey.put(Integer.valueOf(requestCode), key);
            this.keyToRc.put(key, Integer.valueOf(requestCode));
        } else {
            // A key registered again keeps its first code, so all its launchers share one code.
            requestCode = existing.intValue();
        }
        LifecycleContainer container = (LifecycleContainer) this.keyToLifecycleContainers.get(key);
        // A new container takes the current owner's lifecycle; a key already in the map keeps its
        // stored container and that container's lifecycle.
        if (container == null) {
            container = new LifecycleContainer(lifecycle);
        }
        CallbackObserver observer = new CallbackObserver(this, key, callback, contract);
        container.lifecycle.addObserver(observer);
        container.observers.add(observer);
        this.keyToLifecycleContainers.put(key, container);
        return new ActivityResultLauncher(this, key, requestCode, contract);
    }
}
