/*
 * A doubly linked node whose key is fixed and whose value can be replaced in place.
 */
package collection;

/** One entry of a LinkedEntryMap. */
public final class LinkedEntry {
    public final Object key;
    public Object value;
    public LinkedEntry next;
    public LinkedEntry previous;

    public LinkedEntry(Object key, Object value) {
        this.key = key;
        this.value = value;
    }
}
