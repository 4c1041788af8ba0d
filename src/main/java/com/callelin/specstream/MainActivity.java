/*
 * Sets up app-wide configuration in a static block that runs once, when the activity class is
 * first initialized and before any instance exists. It loads the native FFT library and registers
 * the main view, settings view, about view and settings class in shared static hooks that other
 * views read. It then fills in the version text, the language list and the build info.
 */
package com.callelin.specstream;

import com.callelin.fft.FFT;
import com.callelin.specstream.cv.CvAbout;
import com.callelin.specstream.cv.CvMain;
import com.callelin.specstream.cv.CvSettings;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import language.LanguageConfig;

import prefs.BaseSettings;

import base.AppActivity;
import ui.ViewContext;

import ui.BaseCv;
import ui.CvRegistry;

public class MainActivity extends AppActivity {
    static {
        FFT.loadNativeLibrary();
        ViewContext.mainCvClass = CvMain.class;
        BaseSettings.settingsClass = Settings.class;
        CvRegistry.setSettingsCvClass(CvSettings.class);
        CvRegistry.setAboutCvClass(CvAbout.class);
        // SimpleDateFormat uses the device's default time zone, so the timestamp text in the
        // version string can differ between devices.
        BaseCv.appVersion = "v" + "1.3.1" + " (" +
            new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date(1727274090061L)) + ")";
        String appLanguageCodeDefault = "appLanguageCodeDefault";
        String[] languageConfig = {
            "bg", "de", "en", "es", "fr", "it", "pl", "pt", "ro", "ru", "tr", "uk",
        };
        // One extra slot holds the default-language key at index 0, and the twelve codes are
        // copied to indexes 1 to 12, giving 13 entries.
        LanguageConfig.languages = new String[languageConfig.length + 1];
        LanguageConfig.languages[0] = appLanguageCodeDefault;
        System.arraycopy(languageConfig, 0, LanguageConfig.languages, 1, languageConfig.length);
        final String appInputLibName = "com.callelin.audioinput";
        final String appInputLibVersion = "1.1.0";
        // Using += keeps any build info that was already set and adds the input library line after
        // it.
        BaseCv.appBuildInfo += "\n" + appInputLibName + " v" + appInputLibVersion;
    }
}
