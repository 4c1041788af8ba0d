/*
 * Declares no members of its own beyond ConnectedCallback.
 */
package clientapi;

import connection.ConnectedCallback;

public interface ConnectionCallbacks extends ConnectedCallback {
}
