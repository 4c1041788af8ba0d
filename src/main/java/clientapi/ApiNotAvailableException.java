package clientapi;

import com.google.android.gms.common.api.Status;

/**
 * Subtype of ApiException that callers can catch apart from other cases.
 */
public final class ApiNotAvailableException extends ApiException {
    protected ApiNotAvailableException() {
        super(new Status(17, null)); // 17: the API failed to connect
    }
}
