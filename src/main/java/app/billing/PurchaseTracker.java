/*
 * Keeps the last purchase list reported by billing and answers whether it holds the premium
 * product.
 */
package app.billing;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.Vector;

import org.json.JSONArray;

public abstract class PurchaseTracker {

    public static final Vector purchases = new Vector();

    /**
     * Product ids come from the productIds array when present, or else from a single productId
     * key; a purchase with neither key matches nothing. A missing purchaseState defaults to 1 and
     * so counts as owned; only state 4 is excluded.
     */
    public static synchronized boolean hasPremiumPurchase() {
        for (Object element : purchases) {
            Purchase purchase = (Purchase) element;
            ArrayList productIds = new ArrayList();
            if (purchase.c.has("productIds")) {
                JSONArray idArray = purchase.c.optJSONArray("productIds");
                if (idArray != null) {
                    for (int index = 0; index < idArray.length(); index++) {
                        productIds.add(idArray.optString(index));
                    }
                }
            } else if (purchase.c.has("productId")) {
                productIds.add(purchase.c.optString("productId"));
            }

            // A raw purchase state of 4 marks a pending purchase
            if (productIds.contains("com.example.specstream.premium") && purchase.c.optInt("purchaseState", 1) != 4) {
                return true;
            }
        }

        return false;
    }
}
