/*
 * Turns billing error callbacks into user messages, with a rule set chosen by variant.
 * RecordingTask passes variant 0 to the helper's constructor and variant 1 to connect. Known codes
 * map to localized strings or are dropped silently; any other code is shown raw with its message.
 */
package privatia;

import appbase.AppBase;

import com.callelin.specstream.R;
import com.callelin.specstream.cv.CvMain;

import iab.BillingListener;

public final class BillingErrorListener implements BillingListener {
    public final int variant;
    public final CvMain main;

    public BillingErrorListener(CvMain cvMain, int variant) {
        this.variant = variant;
        this.main = cvMain;
    }

    @Override
    public final void onError(int responseCode, String message) {
        switch (this.variant) {
            case 0:
                if (responseCode == 3) {
                    AppBase.showMessage(AppBase.getString(R.string.err_billing_unavailable));
                    return;
                } else if (responseCode == 5 || responseCode == 7) {
                    return;
                } else {
                    AppBase.showMessage("IAB.PU ERR " + responseCode + ": " + message);
                    return;
                }
            // Any variant other than 0 lands here: code 3 is dropped, code 12 shows the
            // no-internet string, and code 6, for example, shows "IAB ERR 6: " plus the message.
            default:
                if (responseCode != 3) {
                    if (responseCode == 12) {
                        AppBase.showMessage(AppBase.getString(R.string.no_internet_please_enable_and_try_again));
                        return;
                    } else {
                        AppBase.showMessage("IAB ERR " + responseCode + ": " + message);
                        return;
                    }
                }
                return;
        }
    }
}
