package com.google.android.gms.internal.play_billing;

/** A message's unknown fields: the first a tags of b with their values in c. */
public final class x1 {
    public final int a;
    public final int[] b;
    public final Object[] c;

    public x1(int count, int[] tags, Object[] values) {
        this.a = count;
        this.b = tags;
        this.c = values;
    }
}
