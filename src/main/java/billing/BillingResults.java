package billing;

/** Results the client answers itself (Play Billing response codes). */
public abstract class BillingResults {
    public static final ResultInfo NOT_READY = new ResultInfo(-1, "Service connection is disconnected.");
    public static final ResultInfo NOT_SUPPORTED = new ResultInfo(-2, "Querying product details is not supported.");
    public static final ResultInfo TIMEOUT = new ResultInfo(-3, "Timeout while waiting for response from the service.");
}
