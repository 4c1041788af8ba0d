/*
 * Collects the product IDs of the query, asks the service for their details in one call and parses
 * each JSON entry into a ProductInfo. The handler always gets a result and a list. After a parse
 * error they are code 6 and an empty list. A non-zero result is also logged with reason 23 and
 * operation 7.
 */
package billing;

import android.os.Bundle;

import app.billing.BillingResponseHandler;

import billingservice.PlayBillingService;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import org.json.JSONException;

/** Mode 0: asks the service for the query's product details and reports them to the handler. */
public final class QueryTask implements Callable {
    public final int mode;
    public final BillingClientCore client;
    public final ProductQuery query;
    public final BillingResponseHandler handler;

    public QueryTask(BillingClientCore client, ProductQuery query, BillingResponseHandler handler, int mode) {
        this.mode = mode;
        this.client = client;
        this.query = query;
        this.handler = handler;
    }

    @Override
    public final Object call() {
        ArrayList<String> productIds = new ArrayList<>();
        for (Object product : this.query.products) {
            // Each element of query.products must be a Product, or the cast throws
            // ClassCastException.
            productIds.add(((Product) product).productId);
        }
        Bundle answer = PlayBillingService.getProductDetails(productIds);
        ResultInfo result = BillingClientCore.result(answer);
        ArrayList details = new ArrayList();
        ArrayList<String> texts = answer.getStringArrayList("DETAILS_LIST");
        try {
            for (int i = 0; texts != null && i < texts.size(); i++) {
                details.add(new ProductInfo(texts.get(i)));
            }
        } catch (JSONException e) {
            // A parse failure replaces even a successful service code.
            result = new ResultInfo(6, e.toString());
            details.clear();
        }
        if (result.responseCode != 0) {
            this.client.log(LogEvents.build(23, 7, result));
        }
        this.handler.onProductDetailsResponse(result, details);
        // Returns no value; the outcome reaches the caller only through the handler.
        return null;
    }
}
