/*
 * Reports a timed-out product details query. It logs reason 24 and operation 7, then gives the
 * handler BillingResults.TIMEOUT (code -3).
 */
package billing;

import app.billing.BillingResponseHandler;

import java.util.ArrayList;

/** Mode 1: the product details query timed out; reports that once to the handler. */
public final class TimeoutTask implements Runnable {
    public final int mode;
    public final BillingClientCore client;
    public final BillingResponseHandler handler;

    public TimeoutTask(int mode, BillingClientCore client, BillingResponseHandler handler) {
        this.mode = mode;
        this.client = client;
        this.handler = handler;
    }

    @Override
    public final void run() {
        this.client.log(LogEvents.build(24, 7, BillingResults.TIMEOUT));
        // A new empty list on each run, so no list is shared between reports.
        this.handler.onProductDetailsResponse(BillingResults.TIMEOUT, new ArrayList());
    }
}
