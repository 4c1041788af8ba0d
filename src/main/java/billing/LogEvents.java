/*
 * Holds the reason, operation, response code and debug message of a failed billing call, and build
 * copies the last two from a ResultInfo. The public getters and package setters form the pairs
 * MessageLiteToString finds by reflection. With no has-methods, toString leaves out a field
 * holding 0 or "".
 */
package billing;

import com.google.android.gms.internal.play_billing.GeneratedMessageLite;

/** A billing log entry of a failed call: reason, operation and result; prints through MessageLiteToString. */
public final class LogEvents extends GeneratedMessageLite {
    /**
     * The instance dynamicMethod(6) returns. A nested field is left out when printed only if it is
     * this very object.
     */
    static final LogEvents DEFAULT = new LogEvents();
    int reason;
    int operation;
    int responseCode;
    String debugMessage = "";

    public static LogEvents build(int reason, int operation, ResultInfo result) {
        LogEvents event = new LogEvents();
        event.setReason(reason);
        event.setOperation(operation);
        event.setResponseCode(result.responseCode);
        event.setDebugMessage(result.debugMessage);
        return event;
    }

    public int getReason() {
        return this.reason;
    }

    void setReason(int value) {
        this.reason = value;
    }

    public int getOperation() {
        return this.operation;
    }

    void setOperation(int value) {
        this.operation = value;
    }

    public int getResponseCode() {
        return this.responseCode;
    }

    void setResponseCode(int value) {
        this.responseCode = value;
    }

    public String getDebugMessage() {
        return this.debugMessage;
    }

    void setDebugMessage(String value) {
        this.debugMessage = value;
    }

    /** 6: the default instance. */
    @Override
    public final Object dynamicMethod(int method) {
        return method == 6 ? DEFAULT : null;
    }
}
