package androidx.savedstate;

import androidx.lifecycle.k_2;

/**
 * Lifecycle owner that also exposes its c_2 through b().
 */
public interface e_2 extends k_2 {
    c_2 b();
}
