/*
 * Adds no methods beyond the ones BillingErrorCallback declares.
 */
package iab;

import app.billing.BillingErrorCallback;

public interface BillingListener extends BillingErrorCallback {
}
