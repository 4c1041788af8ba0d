package com.google.android.gms.internal.play_billing;

/** A message's unknown fields: the first count tags with their values in objects. */
public final class UnknownFieldSetLite {
    public final int count;
    public final int[] tags;
    public final Object[] objects;

    public UnknownFieldSetLite(int count, int[] tags, Object[] objects) {
        this.count = count;
        this.tags = tags;
        this.objects = objects;
    }
}
