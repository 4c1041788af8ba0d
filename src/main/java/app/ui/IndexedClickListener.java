/*
 * Forwards each click, with the clicked view, to the popup's onPopupClick, so the popup decides
 * what the click means.
 */
package app.ui;

import android.view.View;

import app.popup.PopupView;

/** mode 1 hands the click to the popup. */
public final class IndexedClickListener implements View.OnClickListener {
    public final int mode;
    public final PopupView popup;

    public IndexedClickListener(PopupView popup, int i) {
        this.mode = i;
        this.popup = popup;
    }

    @Override
    public final void onClick(View view) {
        this.popup.onPopupClick(view);
    }
}
