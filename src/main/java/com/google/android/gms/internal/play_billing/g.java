package com.google.android.gms.internal.play_billing;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class g {
    /** An immutable copy. */
    public static List l(List list) {
        return Collections.unmodifiableList(new ArrayList(list));
    }
}
