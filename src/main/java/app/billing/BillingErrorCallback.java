package app.billing;

/** Told of a failed billing call (iab.BillingListener is the same callback). */
public interface BillingErrorCallback {
    void onError(int responseCode, String message);
}
