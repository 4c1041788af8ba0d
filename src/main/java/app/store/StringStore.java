/*
 * Contract for reading and replacing one stored string value.
 */
package app.store;

public interface StringStore {
    String getValue();

    void setValue(String value);
}
