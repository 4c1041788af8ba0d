package androidx.lifecycle;

/** Has a lifecycle. */
public interface k_2 {
    m_2 a();
}
