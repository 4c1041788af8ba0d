package clientapi;

/**
 * Subtype of ApiException that callers can catch apart from other cases.
 */
public final class ApiNotAvailableException extends ApiException {
    protected ApiNotAvailableException() {
        super(null);
    }
}
