package com.google.android.gms.internal.play_billing;

/** An immutable run of bytes. */
public abstract class a0_2 {
    public static final a0_2 b = new b0_2(new byte[0]);

    public abstract byte byteAt(int index);

    public abstract int size();
}
