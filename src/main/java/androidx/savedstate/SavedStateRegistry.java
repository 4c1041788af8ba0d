package androidx.savedstate;

import android.os.Bundle;

import androidx.lifecycle.OnRecreation;

import collection.LinkedEntryMap;

public final class SavedStateRegistry {
    public Bundle restoredState;
    public boolean restored;
    public RecreatorProvider recreatorProvider;
    public final LinkedEntryMap components = new LinkedEntryMap();
    public boolean isAllowingSavingState = true;

    /**
     * Fails once isAllowingSavingState is false. The RecreatorProvider is created lazily and reused
     * on later calls.
     */
    public final void runOnNextRecreation() {
        if (!this.isAllowingSavingState) {
            throw new IllegalStateException("Can not perform this action after onSaveInstanceState");
        }
        if (this.recreatorProvider == null) {
            this.recreatorProvider = new RecreatorProvider(this);
        }
        try {
            // Without a no-argument constructor, OnRecreation could not be recreated from its
            // recorded name.
            OnRecreation.class.getDeclaredConstructor(new Class[0]);
        } catch (NoSuchMethodException ex) {
            throw new IllegalArgumentException("Class" + OnRecreation.class.getSimpleName() + " must have default constructor in order to be automatically recreated", ex);
        }
        // Stored in a set, so repeated calls record the name once.
        this.recreatorProvider.classes.add(OnRecreation.class.getName());
    }
}
