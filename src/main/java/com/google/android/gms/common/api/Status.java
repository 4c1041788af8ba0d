package com.google.android.gms.common.api;

/** A status code with its message. */
public final class Status {
    public final int statusCode;
    public final String statusMessage;

    public Status(int statusCode, String message) {
        this.statusCode = statusCode;
        this.statusMessage = message;
    }
}
