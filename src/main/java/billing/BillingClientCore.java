/*
 * Wraps PlayBillingService calls for BillingHelper. startConnection records readiness and whether
 * product details are supported, and queryPurchases and launchBillingFlow return NOT_READY until a
 * connection answers code 0. Every service answer is a Bundle, which result turns into a
 * ResultInfo. Purchase updates from the service are posted to the main-thread handler before they
 * reach the helper. executeAsync runs tasks on a pool that is created on first use and posts a
 * timeout check to the handler it is given.
 */
package billing;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import billingservice.PlayBillingService;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.play_billing.GeneratedMessageLite;
import com.google.android.gms.internal.play_billing.BillingLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.json.JSONException;

/** The billing client: talks to Play's billing service for BillingHelper. */
public final class BillingClientCore implements PlayBillingService.Client {
    public final BillingHelper helper;
    /**
     * Volatile, so the value startConnection writes on one thread is seen on others.
     */
    public volatile boolean productDetailsSupported;
    /**
     * True only while the latest startConnection answered code 0; the query and launch calls check
     * it first.
     */
    volatile boolean ready;
    Handler handler;
    ExecutorService executor;

    public BillingClientCore(BillingHelper helper) {
        this.helper = helper;
    }

    public final boolean isReady() {
        return this.ready;
    }

    /** Binds to the service on the calling thread. Product details need API version 17. */
    public final ResultInfo startConnection() {
        Bundle answer = PlayBillingService.connect(this);
        // Bundle.getInt gives 0 for a missing API_VERSION, so support is then false.
        this.productDetailsSupported = answer.getInt("API_VERSION") >= 17;
        ResultInfo result = result(answer);
        // A failed connection sets ready back to false, even after an earlier success.
        this.ready = result.responseCode == 0;
        return result;
    }

    /** What a call answers when it could not be sent. */
    public final ResultInfo connectionResult() {
        // Ready gives code 6; not ready gives NOT_READY, code -1.
        return this.ready ? new ResultInfo(6, "An internal error occurred.") : BillingResults.NOT_READY;
    }

    /** Callbacks run on the UI thread. */
    public final synchronized Handler callbackHandler() {
        // Synchronized so concurrent first callers still share one handler on the main looper.
        if (this.handler == null) {
            this.handler = new Handler(Looper.getMainLooper());
        }
        return this.handler;
    }

    public final void log(GeneratedMessageLite event) {
        BillingLogger.warn("BillingClient", "Billing log entry:" + event);
    }

    /** Runs task on a billing thread; onTimeout runs on handler if it is not done in time. null if not started. */
    public final synchronized Future executeAsync(Callable task, long timeoutMs, Runnable onTimeout, Handler handler) {
        try {
            if (this.executor == null) {
                // Daemon threads named "billing", so they do not keep the JVM alive.
                this.executor = Executors.newCachedThreadPool(r -> {
                    Thread thread = new Thread(r, "billing");
                    thread.setDaemon(true);
                    return thread;
                });
            }
            Future future = this.executor.submit(task);
            // The check is posted even for tasks that finish in time; it then finds the future
            // done and does nothing. Otherwise cancel(true) interrupts the task before onTimeout
            // runs.
            handler.postDelayed(() -> {
                if (!future.isDone()) {
                    future.cancel(true);
                    onTimeout.run();
                }
            }, timeoutMs);
            return future;
        } catch (Exception e) {
            BillingLogger.warn("BillingClient", "Async task not started: " + e);
            return null;
        }
    }

    /** Adds the owned in-app purchases to the list. */
    public final ResultInfo queryPurchases(List purchases) {
        if (!this.ready) {
            return BillingResults.NOT_READY;
        }
        Bundle answer = PlayBillingService.getPurchases();
        ArrayList<String> texts = answer.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
        try {
            // A missing list counts as empty.
            for (int i = 0; texts != null && i < texts.size(); i++) {
                purchases.add(new Purchase(texts.get(i)));
            }
        } catch (JSONException e) {
            // One unparsable entry drops every entry parsed so far, so the caller gets an empty
            // list with code 6.
            purchases.clear();
            return new ResultInfo(6, e.toString());
        }
        return result(answer);
    }

    /** Starts the purchase flow; its outcome comes through onPurchasesUpdated. */
    public final ResultInfo launchBillingFlow(ProductInfo product) {
        return this.ready ? result(PlayBillingService.launchPurchaseFlow(product.productId)) : BillingResults.NOT_READY;
    }

    @Override
    public final void onPurchasesUpdated(Bundle answer) {
        ResultInfo result = result(answer);
        // The result is built on the calling thread, and only the helper call moves to the main
        // thread.
        callbackHandler().post(() -> this.helper.onPurchasesUpdated(result));
    }

    static ResultInfo result(Bundle answer) {
        // A missing RESPONSE_CODE reads as 0 (success), and a missing message becomes "".
        return new ResultInfo(answer.getInt("RESPONSE_CODE"), answer.getString("DEBUG_MESSAGE", ""));
    }
}
