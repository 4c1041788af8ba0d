/*
 * Holds the UTF-8 charset that strings are encoded with before they are escaped.
 */
package com.google.android.gms.internal.play_billing;

import java.nio.charset.Charset;

public final class Internal {
    public static final Charset UTF_8 = Charset.forName("UTF-8");
}
