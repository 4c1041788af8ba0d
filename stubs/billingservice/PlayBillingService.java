// STAND-IN for Google Play's billing service (no Play Store on these machines). It answers from
// catalog.json beside this file, holds no purchase and its purchase flow ends without one (user
// cancelled). Only a test's own call records a purchase (recordPurchase) or makes it answer an
// error code (answerError). Answers are Bundles with RESPONSE_CODE and DEBUG_MESSAGE, as Play's.
package billingservice;

import android.os.Bundle;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PlayBillingService {
    /** Read from the project folder (tests run there). */
    public static final String CATALOG = "stubs/billingservice/catalog.json";

    /** The connected client: told when purchases change or a purchase flow ends. */
    public interface Client {
        void onPurchasesUpdated(Bundle answer);
    }

    static Client client;
    static final ArrayList<String> purchases = new ArrayList<>();
    static int errorCode;
    static String errorMessage;

    // Test calls.

    /** Records a purchase (purchaseState 0 purchased, 4 pending) and tells the client. */
    public static synchronized void recordPurchase(String productId, int purchaseState) throws Exception {
        purchases.add(new JSONObject().put("productId", productId).put("purchaseState", purchaseState)
                .put("purchaseTime", System.currentTimeMillis()).toString());
        if (client != null) {
            client.onPurchasesUpdated(withPurchases(answer(0, "")));
        }
    }

    /** Every call answers this code (0: answer normally). */
    public static synchronized void answerError(int code, String message) {
        errorCode = code;
        errorMessage = message;
    }

    public static synchronized void reset() {
        client = null;
        purchases.clear();
        answerError(0, null);
    }

    // Service calls.

    public static synchronized Bundle connect(Client c) {
        if (errorCode != 0) {
            return answer(errorCode, errorMessage);
        }
        client = c;
        Bundle b = answer(0, "");
        b.putInt("API_VERSION", 17);
        return b;
    }

    public static synchronized Bundle getProductDetails(ArrayList<String> productIds) {
        if (errorCode != 0) {
            return answer(errorCode, errorMessage);
        }
        ArrayList<String> details = new ArrayList<>();
        try {
            JSONArray catalog = new JSONArray(new String(Files.readAllBytes(Paths.get(CATALOG)), StandardCharsets.UTF_8));
            for (int i = 0; i < catalog.length(); i++) {
                if (productIds.contains(catalog.getJSONObject(i).getString("productId"))) {
                    details.add(catalog.getJSONObject(i).toString());
                }
            }
        } catch (Exception e) {
            return answer(6, e.toString());
        }
        Bundle b = answer(0, "");
        b.putStringArrayList("DETAILS_LIST", details);
        return b;
    }

    public static synchronized Bundle getPurchases() {
        return errorCode != 0 ? answer(errorCode, errorMessage) : withPurchases(answer(0, ""));
    }

    /** Nobody pays here: the flow starts (0) and ends as if the user cancelled (1), no purchase. */
    public static synchronized Bundle launchPurchaseFlow(String productId) {
        if (errorCode != 0) {
            return answer(errorCode, errorMessage);
        }
        if (client != null) {
            client.onPurchasesUpdated(answer(1, "User canceled."));
        }
        return answer(0, "");
    }

    static Bundle answer(int code, String message) {
        Bundle b = new Bundle();
        b.putInt("RESPONSE_CODE", code);
        b.putString("DEBUG_MESSAGE", message);
        return b;
    }

    static Bundle withPurchases(Bundle b) {
        b.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<>(purchases));
        return b;
    }
}
