/*
 * Connects a theme drop-down to the shared settings: it reads and writes the light or the dark
 * theme name, stores all settings, then recreates the activity.
 */
package common;

import app.store.StringStore;

import com.callelin.specstream.cv.CvSettings;

import prefs.BaseSettings;

import ui.AppUi;

/** The theme chosen for the light or the dark theme mode. */
public final class ThemeSelectListener implements StringStore {
    public final CvSettings screen;
    /**
     * True selects lightTheme and false selects darkTheme, in both getValue and setValue.
     */
    public final boolean light;

    public ThemeSelectListener(CvSettings screen, boolean light) {
        this.screen = screen;
        this.light = light;
    }

    @Override
    public final String getValue() {
        BaseSettings s = BaseSettings.getInstance();
        return this.light ? s.lightTheme : s.darkTheme;
    }

    @Override
    public final void setValue(String value) {
        BaseSettings s = BaseSettings.getInstance();
        if (this.light) {
            s.lightTheme = value;
        } else {
            s.darkTheme = value;
        }
        BaseSettings.store();
        // Recreating the activity makes the new theme take effect.
        AppUi.getActivity().recreate();
    }
}
