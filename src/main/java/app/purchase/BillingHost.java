package app.purchase;

import app.billing.BillingErrorCallback;

/** The billing connection's base (billing.BillingHelper is the one kind): holds its error callback. */
public class BillingHost {
    public BillingErrorCallback errorCallback;
}
