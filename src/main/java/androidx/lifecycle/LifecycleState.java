package androidx.lifecycle;

/** Lifecycle states, lowest first. */
public enum LifecycleState {
    DESTROYED,
    INITIALIZED,
    CREATED,
    STARTED,
    RESUMED
}
