package com.google.android.gms.internal.play_billing;

import java.util.Arrays;

/** A byte string over the given bytes. */
public final class b0_2 extends a0_2 {
    public final byte[] a;

    public b0_2(byte[] bytes) {
        this.a = bytes;
    }

    @Override
    public final byte byteAt(int index) {
        return this.a[index];
    }

    @Override
    public final int size() {
        return this.a.length;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof b0_2 && Arrays.equals(this.a, ((b0_2) other).a);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.a);
    }
}
