/*
 * Declares no members of its own beyond FailureListener.
 */
package clientapi;

import connection.FailureListener;

public interface ConnectionFailedListener extends FailureListener {
}
