package com.google.android.gms.internal.play_billing;

import android.util.Log;

public abstract class t_2 {
    public static void e(String tag, String msg) {
        Log.w(tag, msg);
    }
}
