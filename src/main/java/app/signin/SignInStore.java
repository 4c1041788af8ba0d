/*
 * Lazily creates one process-wide store backed by a private preferences file with a fixed name.
 */
package app.signin;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.locks.ReentrantLock;

import app.check.Checks;

public final class SignInStore {
    public static final ReentrantLock instanceLock = new ReentrantLock();
    public static SignInStore instance;

    public final ReentrantLock lock;
    public final SharedPreferences prefs;

    public SignInStore(Context context) {
        lock = new ReentrantLock();
        prefs = context.getSharedPreferences("com.google.android.gms.signin", Context.MODE_PRIVATE);
    }

    public static SignInStore getInstance(Context context) {
        Checks.checkNotNull(context);
        // Creation runs under instanceLock, so concurrent first calls build only one instance; the
        // first caller's context is kept and later contexts are ignored.
        instanceLock.lock();
        try {
            if (instance == null) {
                // The application context is stored, not the context passed in, so an activity
                // handed in here is not retained.
                instance = new SignInStore(context.getApplicationContext());
            }
            return instance;
        } finally {
            instanceLock.unlock();
        }
    }
}
