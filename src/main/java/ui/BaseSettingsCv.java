package ui;

import com.callelin.specstream.R;

import prefs.BaseSettings;

/** The settings screen base: buildContent() fills it when it is made. */
public abstract class BaseSettingsCv extends BaseCv {
    public BaseSettings themeSettings;

    public BaseSettingsCv() {
        buildContent();
        setTitle(R.string.title_settings);
    }

    public abstract void buildContent();
}
