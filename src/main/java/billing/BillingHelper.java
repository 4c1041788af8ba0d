package billing;

import android.app.Activity;

import app.billing.BillingResponseHandler;
import app.purchase.BillingHost;

import callback.BillingCallback;

import java.util.ArrayList;

import privatia.BillingErrorListener;

/** The app's billing: connects, loads the owned purchases, starts the purchase flow. */
public final class BillingHelper extends BillingHost {
    public final Activity activity;
    public final BillingCallback purchasesChanged;
    public final BillingClientCore client;
    public boolean available;

    public BillingHelper(Activity activity, BillingErrorListener errorListener, BillingCallback purchasesChanged) {
        this.activity = activity;
        this.errorCallback = errorListener;
        this.purchasesChanged = purchasesChanged;
        this.client = new BillingClientCore(this);
    }

    /** Connects on the calling thread; on the UI thread then onConnected (billing available) or onError. */
    public final void connect(Runnable onConnected, BillingErrorListener onError) {
        ResultInfo result = this.client.startConnection();
        this.client.callbackHandler().post(() -> {
            if (result.responseCode == 0) {
                this.available = true;
                onConnected.run();
            } else {
                onError.onError(result.responseCode, result.debugMessage);
            }
        });
    }

    /** Loads the owned purchases into PurchaseTracker. */
    public final void loadPurchases() {
        ArrayList purchases = new ArrayList();
        ResultInfo result = this.client.queryPurchases(purchases);
        new BillingResponseHandler(this, null).handlePurchases(result, purchases);
    }

    public final void launchPurchase(ProductInfo product) {
        ResultInfo result = this.client.launchBillingFlow(product);
        if (result.responseCode != 0) {
            this.errorCallback.onError(result.responseCode, result.debugMessage);
        }
    }

    /** The outcome of a purchase flow or a change: 0 purchases changed; 1 the user cancelled (nothing changes). */
    public final void onPurchasesUpdated(ResultInfo result) {
        if (result.responseCode == 0) {
            this.purchasesChanged.run();
        } else if (result.responseCode != 1) {
            this.errorCallback.onError(result.responseCode, result.debugMessage);
        }
    }
}
