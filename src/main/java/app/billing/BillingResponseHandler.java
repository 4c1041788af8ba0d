package app.billing;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import app.purchase.BillingHost;
import app.purchase.BillingOutcome;
import privatia.BillingErrorListener;

public final class BillingResponseHandler {

    public final BillingHost host;
    public final Runnable onDone;

    public BillingResponseHandler(BillingHost host, Runnable onDone) {
        this.host = host;
        this.onDone = onDone;
    }

    public final void handleResult(BillingOutcome billingResult) {
        BillingHost host = this.host;
        host.getClass();
        int responseCode = billingResult.responseCode;
        if (responseCode == 0) {
            Runnable runnable = this.onDone;
            if (runnable != null) {
                runnable.run();
            }
        } else {
            BillingErrorCallback errorListener = (BillingErrorCallback) host.errorCallback;
            if (errorListener != null) {
                ((BillingErrorListener) errorListener).onError(responseCode, billingResult.debugMessage);
            }
        }
    }

    public final void onProductDetailsResponse(BillingOutcome billingResult, ArrayList skuDetails) {
        BillingHost host = this.host;
        Runnable runnable = this.onDone;
        host.getClass();
        int responseCode = billingResult.responseCode;
        if (responseCode == 0) {
            Vector vector = SkuDetailsCache.cache;
            synchronized (SkuDetailsCache.class) {
                Vector vector2 = SkuDetailsCache.cache;
                vector2.clear();
                vector2.addAll(skuDetails);
            }

            if (runnable != null) {
                runnable.run();
            }
        } else {
            BillingErrorCallback errorListener = (BillingErrorCallback) host.errorCallback;
            if (errorListener != null) {
                ((BillingErrorListener) errorListener).onError(responseCode, billingResult.debugMessage);
            }
        }
    }

    public final void handlePurchases(BillingOutcome billingResult, List purchases) {
        BillingHost host = this.host;
        Runnable runnable = this.onDone;
        host.getClass();
        int responseCode = billingResult.responseCode;
        if (responseCode == 0) {
            Vector vector = PurchaseTracker.purchases;
            synchronized (PurchaseTracker.class) {
                Vector vector2 = PurchaseTracker.purchases;
                vector2.clear();
                vector2.addAll(purchases);
            }

            if (runnable != null) {
                runnable.run();
            }
        } else {
            BillingErrorCallback errorListener = (BillingErrorCallback) host.errorCallback;
            if (errorListener != null) {
                ((BillingErrorListener) errorListener).onError(responseCode, billingResult.debugMessage);
            }
        }
    }
}
