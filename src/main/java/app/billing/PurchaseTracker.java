package app.billing;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.Vector;

import org.json.JSONArray;

public abstract class PurchaseTracker {

    public static final Vector purchases = new Vector();

    public static synchronized boolean hasPremiumPurchase() {
        for (Object element : purchases) {
            Purchase purchase = (Purchase) element;
            purchase.getClass();
            ArrayList productIds = new ArrayList();
            if (purchase.c.has("productIds")) {
                JSONArray jSONArray = purchase.c.optJSONArray("productIds");
                if (jSONArray != null) {
                    for (int index = 0; index < jSONArray.length(); index++) {
                        productIds.add(jSONArray.optString(index));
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
