package androidx.activity.result;

import billing.ActivityResultHandler;

/** The callback of a key whose owner is started. */
public final class CallbackAndContract {
    public final ActivityResultHandler callback;

    public CallbackAndContract(ActivityResultHandler callback) {
        this.callback = callback;
    }
}
