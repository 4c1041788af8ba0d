package com.google.android.gms.internal.play_billing;

import java.nio.charset.Charset;

public final class t0_2 {
    public static final Charset a = Charset.forName("UTF-8");
}
