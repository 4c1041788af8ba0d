/*
 * Its mode picks the job on run: putting a popup over the whole activity content, or asking
 * j0_2.billingHelper to load purchases.
 */
package app.task;

import android.view.ViewGroup;

import app.popup.PopupView;
import app.ui.AppUi;

import com.google.android.gms.internal.play_billing.j0_2;

/** mode 2 puts the popup on screen; mode 4 (billing connected) loads the owned purchases. */
public final class IndexedTask implements Runnable {
    public final int mode;
    public final PopupView popup;

    public IndexedTask(int mode) {
        // For mode 4, which needs no popup; popup stays null.
        this(null, mode);
    }

    public IndexedTask(PopupView popup, int mode) {
        this.mode = mode;
        this.popup = popup;
    }

    @Override
    public final void run() {
        // Any other mode does nothing.
        switch (this.mode) {
            case 2:
                // Outside-close handling is attached before the popup is added. MATCH_PARENT both
                // ways makes it cover the content area.
                this.popup.attachOutsideClose();
                AppUi.getActivity().addContentView(this.popup, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return;
            case 4:
                j0_2.billingHelper.loadPurchases();
                return;
        }
    }
}
