/*
 * Handles a click on a menu screen by mode. Mode 3 casts the screen to CvMain and starts its
 * permission check; any other mode opens a chooser titled with the menu string and listing the
 * screen's options.
 */
package ui;

import android.view.View;

import app.popup.ChooserPopup;

import com.callelin.specstream.R;
import com.callelin.specstream.cv.CvMain;

/** mode 0 opens the screen's menu; mode 3 starts the spectrogram of the main screen. */
public final class ContentClickListener implements View.OnClickListener {
    public final int mode;
    public final MenuCv screen;

    public ContentClickListener(MenuCv screen, int i) {
        this.mode = i;
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        if (this.mode == 3) {
            ((CvMain) this.screen).checkPermissionAndStart();
            return;
        }
        new ChooserPopup(AppUi.getString(R.string.menu), this.screen.getMenuOptions()).show();
    }
}
