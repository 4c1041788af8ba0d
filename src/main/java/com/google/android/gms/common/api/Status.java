package com.google.android.gms.common.api;

/** A status code with its message. */
public final class Status {
    public final int a_3;
    public final String b;

    public Status(int statusCode, String message) {
        this.a_3 = statusCode;
        this.b = message;
    }
}
