/*
 * Handles a chosen chooser option: it removes the popup from its parent through AppUi.hidePopup,
 * then runs the option's action.
 */
package app.action;

import app.popup.ChooserPopup;
import app.popup.PopupOption;
import app.ui.AppUi;

/** mode 1 closes the popup and runs the chosen option. */
public final class IndexedAction implements Runnable {
    public final int mode;
    public final ChooserPopup popup;
    public final PopupOption option;

    public IndexedAction(int i, ChooserPopup popup, PopupOption option) {
        this.mode = i;
        this.popup = popup;
        this.option = option;
    }

    @Override
    public final void run() {
        // Removed first, so the action runs with the popup already off the view tree.
        AppUi.hidePopup(this.popup);
        this.option.action.run();
    }
}
