package androidx.lifecycle;

/** Recorded for recreation by name, so it needs a public no-argument constructor. */
public final class OnRecreation {
    public OnRecreation() {
    }
}
