package com.google.android.gms.internal.play_billing;

/** A message. */
public interface MessageLite {
}
