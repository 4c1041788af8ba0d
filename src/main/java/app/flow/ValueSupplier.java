/*
 * Single-method source of a value, typed only as Object.
 */
package app.flow;

public interface ValueSupplier {
    Object get();
}
