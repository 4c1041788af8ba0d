package androidx.savedstate;

import android.os.Bundle;

import androidx.lifecycle.t_2;

import collection.LinkedEntryMap;

public final class c_2 {
    public Bundle b;
    public boolean c;
    public a_2 d;
    public final LinkedEntryMap a = new LinkedEntryMap();
    public boolean e = true;

    /**
     * Fails once e is false. The a_2 is created lazily and reused on later calls.
     */
    public final void a() {
        if (!this.e) {
            throw new IllegalStateException("Can not perform this action after onSaveInstanceState");
        }
        if (this.d == null) {
            this.d = new a_2(this);
        }
        try {
            // Without a no-argument constructor, t_2 could not be recreated from its recorded
            // name.
            t_2.class.getDeclaredConstructor(new Class[0]);
        } catch (NoSuchMethodException ex) {
            throw new IllegalArgumentException("Class" + t_2.class.getSimpleName() + " must have default constructor in order to be automatically recreated", ex);
        }
        a_2 restarter = this.d;
        String name = t_2.class.getName();
        // Stored in a set, so repeated calls record the name once.
        restarter.a.add(name);
    }
}
