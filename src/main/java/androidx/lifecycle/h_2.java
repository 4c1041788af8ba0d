package androidx.lifecycle;

/** Lifecycle states, lowest first. */
public enum h_2 {
    DESTROYED,
    INITIALIZED,
    CREATED,
    STARTED,
    RESUMED
}
