/*
 * Reloads the owned purchases through the shared billing helper on the calling thread, then checks
 * the screen on top of BaseScreen's stack.
 */
package callback;

import appbase.AppBase;
import appbase.BaseScreen;

import com.google.android.gms.internal.play_billing.j0_2;

import java.util.Vector;

import privatia.PremiumScreen;
import privatia.PremiumUiTask;

/** Mode 11, purchases changed: reloads the owned purchases, then a shown PremiumScreen reshows if now owned. */
public final class BillingCallback implements Runnable {
    public final int mode;

    public BillingCallback(int mode) {
        this.mode = mode;
    }

    @Override
    public final void run() {
        j0_2.billingHelper.loadPurchases();
        Vector stack = BaseScreen.stack;
        // An empty stack gives null, which fails the instanceof check, so no screen is updated.
        Object top = stack.isEmpty() ? null : stack.lastElement();
        if (top instanceof PremiumScreen) {
            // The screen update goes through the activity to its UI thread as a PremiumUiTask with
            // mode 2.
            AppBase.activity.runOnUiThread(new PremiumUiTask((PremiumScreen) top, 2));
        }
    }
}
