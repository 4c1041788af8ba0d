/*
 * copyOf copies into a new ArrayList first, so later changes to the source list do not show
 * through the unmodifiable view.
 */
package com.google.android.gms.internal.play_billing;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class ImmutableLists {
    /** An immutable copy. */
    public static List copyOf(List list) {
        return Collections.unmodifiableList(new ArrayList(list));
    }
}
