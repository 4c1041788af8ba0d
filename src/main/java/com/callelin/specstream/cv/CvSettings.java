/*
 * Builds the settings screen each time buildContent is called. It discards earlier children,
 * inflates the shared settings layout, and fills the theme-mode, theme and app-language dropdowns
 * from parallel arrays of stored keys and display names. It then tints the dropdowns' text fields.
 * Last, it adds this app's own section, whose three buttons share one listener class told apart by
 * an index. The theme label and the list of offered themes both follow whether the current theme
 * mode resolves to light.
 */
package com.callelin.specstream.cv;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import privatia.SettingsClickListener;

import com.google.android.gms.internal.play_billing.j0_2;
import com.callelin.specstream.R;
import com.callelin.specstream.Settings;

import common.ThemeSelectListener;

import language.LanguageConfig;

import prefs.BaseSettings;

import ui.AppUi;
import ui.BaseSettingsCv;
import ui.DropDownListener;

@SuppressLint("ViewConstructor")
public class CvSettings extends BaseSettingsCv {
    
    /**
     * Assigned near the end of buildContent from the shared settings instance, and null until
     * buildContent has run.
     */
    public Settings appSettings;
    
    @Override
    public final void buildContent() {
        
        // Clearing first lets buildContent run again without stacking a second copy of the layout.
        removeAllViews();
        AppUi.inflater.inflate(R.layout.appbase_cv_settings, this);
        themeSettings = BaseSettings.getInstance();
        
        {
            final TextView tvTheme = findViewById(R.id.appbase_tv_theme);
        
            // These keys are the stored values, and themeModesDisplayNames holds the localized
            // label for each key at the same index.
            final String[] themeModes = new String[] {
                "themeModeDefault",
                "themeModeLight",
                "themeModeDark",
            };
            final String[] themeModesDisplayNames = new String[themeModes.length];
            for(int i = 0; i < themeModes.length; ++i) {
                String tm = themeModes[i];
                switch(tm) {
                    case "themeModeDefault":
                        tm = AppUi.getString(R.string.theme_mode_default);
                        break;
                    case "appLanguageCodeDefault":
                        tm = AppUi.getString(R.string.lang_default);
                        break;
                    case "themeModeLight":
                        tm = AppUi.getString(R.string.theme_mode_light);
                        break;
                    case "themeModeDark":
                        tm = AppUi.getString(R.string.theme_mode_dark);
                        break;
                }
                // A key with no matching case keeps the raw key as its label.
                themeModesDisplayNames[i] = tm;
            }
            
            LinearLayout themeModeDropDown = findViewById(R.id.appbase_dd_theme_mode);
            j0_2.setUpDropDown(themeModeDropDown, AppUi.getString(R.string.theme_mode), themeModes, themeModesDisplayNames, new DropDownListener(this, 0));
           
            // The result picks both the label text and which theme list, 'l' or 'd', is offered
            // below.
            boolean light = j0_2.isLightThemeMode(AppUi.getActivity(), themeSettings.light);
            tvTheme.setText(light ? R.string.light_theme : R.string.dark_theme);
            {
                final String[] themes = j0_2.themeNames(AppUi.getActivity(),
                    light ? 'l' : 'd');
                // Theme names serve as both stored values and labels, so they are shown
                // untranslated.
                j0_2.setUpDropDown(findViewById(R.id.appbase_dd_theme), AppUi.getString(R.string.theme), themes, themes,
                    new ThemeSelectListener(CvSettings.this, light));
            }
        }
        
        final String[] appLanguages = LanguageConfig.languages;
        {
            final String[] appLanguagesDisplayNames = new String[appLanguages.length];
            for(int i = 0; i < appLanguages.length; ++i) {
                String l = appLanguages[i];
                // Only the default key gets a localized label. Every other code becomes "code -
                // native name", such as "de - Deutsch", and an unlisted code such as "xx" shows as
                // "xx - ".
                if(l.equals("appLanguageCodeDefault")) {
                    l = AppUi.getString(R.string.lang_default);
                } else {
                    l += " - ";
                    switch(appLanguages[i]) {
                        case "bg": l += "Български"; break;
                        case "de": l += "Deutsch"; break;
                        case "en": l += "English"; break;
                        case "es": l += "Español"; break;
                        case "fr": l += "Français"; break;
                        case "it": l += "Italiano"; break;
                        case "pl": l += "Polski"; break;
                        case "pt": l += "Português"; break;
                        case "ro": l += "Română"; break;
                        case "ru": l += "Русский"; break;
                        case "tr": l += "Türkçe"; break;
                        case "uk": l += "Українська"; break;
                        default:
                            l += "";
                    }
                }
                appLanguagesDisplayNames[i] = l;
            }
            j0_2.setUpDropDown(findViewById(R.id.appbase_dd_app_language), AppUi.getString(R.string.app_language), appLanguages, appLanguagesDisplayNames, new DropDownListener(CvSettings.this, 1));
        }
        
        // The dropdown has already been set up with empty arrays by the time it and its label are
        // hidden.
        if(appLanguages.length == 0) {
            findViewById(R.id.appbase_tv_app_language).setVisibility(GONE);
            findViewById(R.id.appbase_dd_app_language).setVisibility(GONE);
        }
       
        {
            // The same foreground color goes to the text field inside each of the three dropdowns,
            // found by the shared drop-down id within each one.
            int cFg = j0_2.themeColor(AppUi.getActivity(), android.R.attr.colorForeground);
            ((EditText) findViewById(R.id.appbase_dd_theme_mode).findViewById(R.id.appbase_et_drop_down)).setTextColor(cFg);
            ((EditText) findViewById(R.id.appbase_dd_theme).findViewById(R.id.appbase_et_drop_down)).setTextColor(cFg);
            ((EditText) findViewById(R.id.appbase_dd_app_language).findViewById(R.id.appbase_et_drop_down)).setTextColor(cFg);
        }
       
        // The cast throws ClassCastException unless the shared instance is a Settings, and
        // MainActivity registers Settings as the settings class.
        appSettings = (Settings) BaseSettings.getInstance();
       
        {
            LinearLayout llAdditionalSettings = findViewById(R.id.appbase_ll_additional_settings);
            
            // Inflating with a null parent and then adding the view means the XML root's layout
            // attributes are not applied, so the container's default layout params are used
            // instead.
            View inflated = View.inflate(AppUi.getActivity(), R.layout.layout_cv_settings, null);
            llAdditionalSettings.addView(inflated);
            
            // Indexes 0, 1 and 2 tell the shared listener class which button it serves: by button
            // id, the audio, FFT and display buttons.
            findViewById(R.id.btn_settings_audio).setOnClickListener(new SettingsClickListener(CvSettings.this, 0));
            findViewById(R.id.btn_settings_fft).setOnClickListener(new SettingsClickListener(CvSettings.this, 1));
            findViewById(R.id.btn_settings_display).setOnClickListener(new SettingsClickListener(CvSettings.this, 2));
        }
       
    }
}
