/*
 * Static holder of the current activity and inflater, which other classes read to get strings,
 * inflate layouts and build screens. It also shows a text popup and removes a popup from the view
 * tree.
 */
package appbase;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.popup.InfoPopup;
import app.popup.PopupView;

import ui.ViewContext;

/** The UI helper: the running activity and its inflater, set when the activity is created. */
public class AppBase {
    public static ViewContext activity;
    public static LayoutInflater inflater;

    public static ViewContext getActivity() {
        return activity;
    }

    public static LayoutInflater getInflater() {
        return inflater;
    }

    public static String getString(int resId) {
        // Reads the static activity, so it works only after the activity has set it in onCreate.
        return activity.getString(resId);
    }

    public static void showMessage(String text) {
        // The empty dismiss handler means closing the message triggers nothing more.
        new InfoPopup(text) {
            @Override
            public final void onPopupDismissed() {
            }
        }.show();
    }

    public static void hidePopup(PopupView popup) {
        ViewGroup parent = (ViewGroup) popup.getParent();
        // A popup with no parent is left as is.
        if (parent != null) {
            parent.removeView(popup);
        }
    }
}
