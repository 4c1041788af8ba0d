/*
 * Backs a settings drop-down with one shared settings field: mode 0 reads and writes the theme
 * mode, and any other mode the app language. Setting a value stores all settings and recreates the
 * activity so the change shows.
 */
package ui;

import app.store.StringStore;

import com.callelin.specstream.cv.CvSettings;

import prefs.BaseSettings;

/** The choice of a settings drop-down: mode 0 the theme mode, mode 1 the app language. */
public final class DropDownListener implements StringStore {
    public final int mode;
    public final CvSettings screen;

    public DropDownListener(CvSettings screen, int mode) {
        this.mode = mode;
        this.screen = screen;
    }

    @Override
    public final String getValue() {
        BaseSettings s = BaseSettings.getInstance();
        return this.mode == 0 ? s.light : s.appLanguage;
    }

    @Override
    public final void setValue(String value) {
        BaseSettings s = BaseSettings.getInstance();
        if (this.mode == 0) {
            s.light = value;
        } else {
            s.appLanguage = value;
        }
        BaseSettings.store();
        AppUi.getActivity().recreate();
    }
}
