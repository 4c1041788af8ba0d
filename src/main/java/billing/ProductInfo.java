package billing;

import org.json.JSONException;
import org.json.JSONObject;

/** A product's details as the billing service answers them (JSON). */
public final class ProductInfo {
    public final String productId;
    public final String title;
    final JSONObject json;

    public ProductInfo(String text) throws JSONException {
        this.json = new JSONObject(text);
        this.productId = this.json.getString("productId");
        this.title = this.json.optString("title");
    }

    /** null for a product without a one-time offer. */
    public final OneTimeOffer getOneTimeOffer() {
        JSONObject offer = this.json.optJSONObject("oneTimePurchaseOfferDetails");
        return offer == null ? null : new OneTimeOffer(offer);
    }
}
