/*
 * A ByteString that keeps the array it is given without copying it, so later writes to that array
 * change the string.
 */
package com.google.android.gms.internal.play_billing;

import java.util.Arrays;

/** A byte string over the given bytes. */
public final class LiteralByteString extends ByteString {
    public final byte[] bytes;

    public LiteralByteString(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public final byte byteAt(int index) {
        return this.bytes[index];
    }

    @Override
    public final int size() {
        return this.bytes.length;
    }

    @Override
    public final boolean equals(Object other) {
        // Equal only to another LiteralByteString with the same bytes; MessageLiteToString relies
        // on this when it compares to EMPTY.
        return other instanceof LiteralByteString && Arrays.equals(this.bytes, ((LiteralByteString) other).bytes);
    }

    @Override
    public final int hashCode() {
        // Hashes the contents, in line with equals.
        return Arrays.hashCode(this.bytes);
    }
}
