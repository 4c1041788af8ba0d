package billing;

import org.json.JSONObject;

/** A product's one-time purchase offer. */
public final class OneTimeOffer {
    public final String formattedPrice;

    OneTimeOffer(JSONObject json) {
        this.formattedPrice = json.optString("formattedPrice");
    }
}
