package clientapi;

import com.google.android.gms.common.api.Status;

public class ApiException extends Exception {
    public final Status status;

    public ApiException(Status status) {
        // Message is a_3, then ": ", then b, with a null b written as an empty string.
        super(status.a_3 + ": " + (status.b == null ? "" : status.b));
        this.status = status;
    }
}
