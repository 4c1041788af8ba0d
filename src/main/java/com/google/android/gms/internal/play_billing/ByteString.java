/*
 * A byte sequence read by index and size. EMPTY is one shared zero-length LiteralByteString.
 */
package com.google.android.gms.internal.play_billing;

/** An immutable run of bytes. */
public abstract class ByteString {
    public static final ByteString EMPTY = new LiteralByteString(new byte[0]);

    public abstract byte byteAt(int index);

    public abstract int size();
}
