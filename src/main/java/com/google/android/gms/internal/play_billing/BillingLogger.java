/*
 * Passes each warning to Android's Log.w with the given tag and message.
 */
package com.google.android.gms.internal.play_billing;

import android.util.Log;

public abstract class BillingLogger {
    public static void warn(String tag, String msg) {
        Log.w(tag, msg);
    }
}
