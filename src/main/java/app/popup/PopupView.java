/*
 * Base view for popups, created against the app's activity, with a click listener that subclasses
 * share and a show method that posts the showing task to the UI thread.
 */
package app.popup;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.callelin.specstream.R;

import app.task.IndexedTask;
import app.ui.AppUi;
import app.ui.IndexedClickListener;

public abstract class PopupView extends LinearLayout {

    public final LayoutInflater inflater;

    public final IndexedClickListener outsideClickListener;

    public PopupView() {
        super(AppUi.getActivity());
        inflater = AppUi.getInflater();
        outsideClickListener = new IndexedClickListener(this, 1);
    }

    /**
     * Call only after inflating a layout that contains the outside area; otherwise findViewById
     * returns null and this call throws.
     */
    public final void attachOutsideClose() {
        findViewById(R.id.appbase_ll_outside_popup).setOnClickListener(this.outsideClickListener);
    }

    public abstract void onPopupClick(View view);

    public abstract void onPopupDismissed();

    public final void show() {
        // runOnUiThread lets show be called from any thread, and on the UI thread the task runs at
        // once.
        AppUi.activity.runOnUiThread(new IndexedTask(this, 2));
    }
}
