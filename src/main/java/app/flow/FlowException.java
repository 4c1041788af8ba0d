/*
 * Unchecked exception with no message, cause or fields of its own.
 */
package app.flow;

public final class FlowException extends RuntimeException {

}
