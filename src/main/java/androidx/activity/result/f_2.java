package androidx.activity.result;

import androidx.lifecycle.m_2;

import java.util.ArrayList;

/** A key's lifecycle and the observers registered on it for that key. */
public final class f_2 {
    public final m_2 a;
    public final ArrayList b = new ArrayList();

    public f_2(m_2 lifecycle) {
        this.a = lifecycle;
    }
}
