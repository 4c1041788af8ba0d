/*
 * Converts EventPriority constants to stored integers and back, using a forward HashMap and a
 * reverse SparseArray built from it once at class load.
 */
package app.priority;

import android.util.SparseArray;

import java.util.HashMap;
import java.util.Set;

import app.events.EventPriority;
import app.text.Strings;

public abstract class PriorityMapping {

    public static final HashMap valueByPriority = new HashMap();
    public static final SparseArray priorityByValue = new SparseArray();

    static {
        valueByPriority.put(EventPriority.DEFAULT, 0);
        valueByPriority.put(EventPriority.VERY_LOW, 1);
        valueByPriority.put(EventPriority.HIGHEST, 2);

        // HashMap iteration is unordered, but SparseArray.append falls back to an ordered insert
        // when a key arrives out of order, so the reverse map stays correct.
        for (EventPriority priority : (Set<EventPriority>) valueByPriority.keySet()) {
            priorityByValue.append(((Integer) valueByPriority.get(priority)).intValue(), priority);
        }
    }

    public static int toValue(EventPriority priority) {
        Integer value = (Integer) valueByPriority.get(priority);
        // Any priority not mapped above, including null, throws instead of returning a default.
        if (value == null) {
            throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
        }
        return value;
    }

    public static EventPriority toPriority(int value) {
        EventPriority priority = (EventPriority) priorityByValue.get(value);
        // For example, 2 gives HIGHEST, while 3 or -1 throws.
        if (priority == null) {
            throw new IllegalArgumentException(Strings.concat("Unknown Priority for value ", value));
        }
        return priority;
    }

}
