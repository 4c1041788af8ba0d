/*
 * Describes one popup entry: its action, a label given as text or a string resource, an optional
 * icon and a checked flag; the constructor used fixes the type of the action.
 */
package app.popup;

import app.action.MenuAction;
import app.option.OptionTask;
import privatia.RecordingTask;

public final class PopupOption {

    public final Runnable action;
    public String text;
    public int textRes; // 0 = null/none
    public int iconRes; // 0 = null/none
    /**
     * ChooserPopup overwrites this with the label color when it builds rows with icons.
     */
    public int tintColor;
    public boolean checked;

    public PopupOption(int iconRes, int textRes, MenuAction action) {
        this.iconRes = iconRes;
        this.textRes = textRes;
        this.action = action;
    }

    public PopupOption(int iconRes, RecordingTask action, String text) {
        this.iconRes = iconRes;
        this.action = action;
        this.text = text;
    }

    public PopupOption(String text, OptionTask action) {
        this.text = text;
        this.action = action;
    }
}
