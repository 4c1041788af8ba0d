package androidx.activity.result;

import billing.ActivityResultHandler;

/** The callback of a key whose owner is started. */
public final class e_2 {
    public final ActivityResultHandler a;

    public e_2(ActivityResultHandler callback) {
        this.a = callback;
    }
}
