/*
 * Turns billing responses into either a completion callback or an error report. Each of the three
 * handlers treats response code 0 as success. On success, the product-detail and purchase handlers
 * first replace their shared lists wholesale, and all three then run onDone if it is set. Any
 * other code is passed with its debug message to the host's errorCallback when one is set, and is
 * dropped otherwise.
 */
package app.billing;

import java.util.ArrayList;
import java.util.List;

import app.purchase.BillingHost;
import app.purchase.BillingOutcome;

public final class BillingResponseHandler {

    public final BillingHost host;
    /**
     * Optional; when null, success produces no callback.
     */
    public final Runnable onDone;

    public BillingResponseHandler(BillingHost host, Runnable onDone) {
        this.host = host;
        this.onDone = onDone;
    }

    public final void handleResult(BillingOutcome billingResult) {
        int responseCode = billingResult.responseCode;
        if (responseCode == 0) {
            Runnable runnable = this.onDone;
            if (runnable != null) {
                runnable.run();
            }
        } else {
            BillingErrorCallback errorListener = this.host.errorCallback;
            if (errorListener != null) {
                errorListener.onError(responseCode, billingResult.debugMessage);
            }
        }
    }

    public final void onProductDetailsResponse(BillingOutcome billingResult, ArrayList skuDetails) {
        Runnable runnable = this.onDone;
        int responseCode = billingResult.responseCode;
        if (responseCode == 0) {
            // Clear and addAll run under the class lock, so no reader holding that lock sees a
            // half-filled cache. An empty list on success leaves the cache empty.
            synchronized (SkuDetailsCache.class) {
                SkuDetailsCache.cache.clear();
                SkuDetailsCache.cache.addAll(skuDetails);
            }

            if (runnable != null) {
                runnable.run();
            }
        } else {
            BillingErrorCallback errorListener = this.host.errorCallback;
            if (errorListener != null) {
                errorListener.onError(responseCode, billingResult.debugMessage);
            }
        }
    }

    public final void handlePurchases(BillingOutcome billingResult, List purchases) {
        Runnable runnable = this.onDone;
        int responseCode = billingResult.responseCode;
        if (responseCode == 0) {
            // Locking on PurchaseTracker.class matches its static synchronized hasPremiumPurchase,
            // so that check never sees the list between clear and addAll.
            synchronized (PurchaseTracker.class) {
                PurchaseTracker.purchases.clear();
                PurchaseTracker.purchases.addAll(purchases);
            }

            if (runnable != null) {
                runnable.run();
            }
        } else {
            BillingErrorCallback errorListener = this.host.errorCallback;
            if (errorListener != null) {
                errorListener.onError(responseCode, billingResult.debugMessage);
            }
        }
    }
}
