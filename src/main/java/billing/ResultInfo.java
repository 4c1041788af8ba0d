/*
 * Billing-package subclass of BillingOutcome that only adds a public constructor.
 */
package billing;

import app.purchase.BillingOutcome;

public final class ResultInfo extends BillingOutcome {
    public ResultInfo(int responseCode, String debugMessage) {
        super(responseCode, debugMessage);
    }
}
