/*
 * Registers this instance in the registry's components map under the Restarter key by linking a
 * new entry onto the list tail. If the key already has an entry, it throws instead. The classes
 * set starts empty.
 */
package androidx.savedstate;

import collection.LinkedEntry;
import collection.LinkedEntryMap;

import java.util.HashSet;

public final class RecreatorProvider {
    public final HashSet classes = new HashSet();

    public RecreatorProvider(SavedStateRegistry registry) {
        LinkedEntryMap providers = registry.components;
        LinkedEntry existing = providers.getEntry("androidx.savedstate.Restarter");
        Object previous;
        if (existing != null) {
            previous = existing.value;
        } else {
            // appends a new entry at the tail of the provider map
            LinkedEntry entry = new LinkedEntry("androidx.savedstate.Restarter", this);
            providers.size++;
            LinkedEntry tail = providers.tail;
            // An empty map takes the entry as both head and tail. Otherwise the entry is linked
            // both ways to the old tail.
            if (tail == null) {
                providers.head = entry;
            } else {
                tail.next = entry;
                entry.previous = tail;
            }
            providers.tail = entry;
            previous = null;
        }
        if (previous != null) {
            throw new IllegalArgumentException("SavedStateProvider with the given key is already registered");
        }
    }
}
