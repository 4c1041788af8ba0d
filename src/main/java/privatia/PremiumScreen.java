/*
 * Screen offering the premium in-app product. On show, an owner sees the owned layout with the buy
 * button hidden. Otherwise a product-details query goes through the shared billing helper, with
 * PremiumUiTask mode 0 as the callback that later fills the layout. If billing is unavailable, the
 * layout shows the error on the buy button. The helper must already be set in j0_2.billingHelper,
 * which RecordingTask action 0 does.
 */
package privatia;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import appbase.AppBase;
import appbase.BaseScreen;

import billing.BillingClientCore;
import billing.BillingHelper;
import billing.BillingResults;
import billing.LogEvents;
import billing.Product;
import billing.ProductBuilder;
import billing.ProductQuery;
import billing.ProductQueryBuilder;
import billing.QueryTask;
import billing.ResultInfo;
import billing.TimeoutTask;

import com.google.android.gms.internal.play_billing.BillingLogger;
import com.google.android.gms.internal.play_billing.ImmutableLists;
import com.google.android.gms.internal.play_billing.j0_2;
import com.callelin.specstream.R;

import app.billing.BillingResponseHandler;
import app.billing.PurchaseTracker;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Random;

import app.text.Strings;

public final class PremiumScreen extends BaseScreen {

    /**
     * The menu button is INVISIBLE rather than GONE, so it still takes its space in the title bar.
     */
    public PremiumScreen() {
        setTitle(R.string.title_premium_version);
        setTitleIcon(R.drawable.ic_diamond_1);
        findViewById(R.id.appbase_btn_menu).setVisibility(View.INVISIBLE);
    }

    @Override
    public final void show() {
        super.show();
        // Owners skip billing entirely; the buy button is removed from the layout and the intro
        // text switches to the owned wording.
        if (PurchaseTracker.hasPremiumPurchase()) {
            LinearLayout linearLayout = findViewById(R.id.appbase_ll_content);
            linearLayout.removeAllViews();
            View.inflate(AppBase.getActivity(), R.layout.layout_cv_premium_version, linearLayout);
            findViewById(R.id.btn_buy_product).setVisibility(View.GONE);
            ((TextView) findViewById(R.id.tv_pv_intro)).setText(R.string.premium_version_intro_owned);
            return;
        }
        BillingHelper billingHelper = j0_2.billingHelper;
        if (billingHelper.available) {
            String[] productIds = {"com.example.specstream.premium"};
            PremiumUiTask onDetailsLoaded = new PremiumUiTask(this, 0);
            // When the client is not yet ready, nothing is queried and the content area is left
            // unchanged.
            if (billingHelper.client.isReady()) {
                ArrayList products = new ArrayList();
                for (String productId : productIds) {
                    ProductBuilder builder = new ProductBuilder(null);
                    builder.productId = productId;
                    builder.productType = "inapp";
                    products.add(builder.build());
                }
                // a product id with a random numeric suffix is added to the query
                String randomId = Strings.concat("com.example.gpiab.random", Math.abs(new Random(System.currentTimeMillis()).nextInt()));
                ProductBuilder randomBuilder = new ProductBuilder(null);
                randomBuilder.productId = randomId;
                randomBuilder.productType = "inapp";
                products.add(randomBuilder.build());
                ProductQueryBuilder paramsBuilder = new ProductQueryBuilder();
                // The list always holds the fixed id plus the random id here, two entries, so this
                // check does not fire on this path.
                if (products.isEmpty()) {
                    throw new IllegalArgumentException("Product list cannot be empty.");
                }
                // Types other than play_pass_subs are collected. A mix such as inapp and subs
                // would throw, while both entries here are inapp, giving a set of size 1.
                HashSet productTypes = new HashSet();
                for (Product product : (ArrayList<Product>) products) {
                    if (!"play_pass_subs".equals(product.productType)) {
                        productTypes.add(product.productType);
                    }
                }
                if (productTypes.size() > 1) {
                    throw new IllegalArgumentException("All products should be of the same product type.");
                }
                paramsBuilder.products = ImmutableLists.copyOf(products);
                ProductQuery query = new ProductQuery(paramsBuilder);
                BillingClientCore client = billingHelper.client;
                BillingResponseHandler responseHandler = new BillingResponseHandler(billingHelper, onDetailsLoaded);
                ResultInfo result;
                ArrayList details;
                // Readiness is checked again inside the query step. Each failure branch logs an
                // event and falls through to report an empty detail list.
                if (!client.isReady()) {
                    result = BillingResults.NOT_READY;
                    client.log(LogEvents.build(2, 7, result));
                    details = new ArrayList();
                } else if (!client.productDetailsSupported) {
                    BillingLogger.warn("BillingClient", "Querying product details is not supported.");
                    result = BillingResults.NOT_SUPPORTED;
                    client.log(LogEvents.build(20, 7, result));
                    details = new ArrayList();
                } else {
                    // A non-null result means the query was scheduled with a 30000 ms timeout and
                    // responseHandler is called later, so nothing more happens here.
                    if (client.executeAsync(new QueryTask(client, query, responseHandler, 0), 30000L, new TimeoutTask(1, client, responseHandler), client.callbackHandler()) != null) {
                        return;
                    }
                    result = client.connectionResult();
                    client.log(LogEvents.build(25, 7, result));
                    details = new ArrayList();
                }
                // Failures are reported to the handler at once, with the failure result and no
                // details.
                responseHandler.onProductDetailsResponse(result, details);
            }
            return;
        }
        // Billing unavailable: the premium layout is shown, but its buy button text is the
        // billing-unavailable error.
        LinearLayout linearLayout2 = findViewById(R.id.appbase_ll_content);
        linearLayout2.removeAllViews();
        View.inflate(AppBase.getActivity(), R.layout.layout_cv_premium_version, linearLayout2);
        ((Button) findViewById(R.id.btn_buy_product)).setText(R.string.err_billing_unavailable);
    }
}
