/*
 * Declares no methods, so implementing it adds only the type.
 */
package connection;

public interface ConnectedCallback {
}
