/*
 * Tests the settings screen through its drop-downs and setting groups. pick opens Settings as menu
 * option 1, opens a drop-down's chooser popup, collects its radio labels and taps one. It then
 * advances the main looper 300 ms so the choice is saved and applied. field reads a drop-down's
 * shown text after the screen is reopened. The tests check the stored preferences, theme colors
 * through j0_2.themeColor, the locale, the restoring of group values at restart, and the fallback
 * for unparsable stored values.
 */
package com.callelin.specstream;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Looper;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.popup.ChooserPopup;

import appbase.AppBase;

import com.callelin.specstream.cv.CvSettings;
import com.google.android.gms.internal.play_billing.j0_2;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import prefs.BaseSettings;

import privatia.SettingsGroupScreen;
import privatia.SpectrumScreen;

/** The settings screen: theme mode, theme, app language and the setting groups. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /** Opens the settings from the menu, taps a drop-down and picks an entry; returns the entries. */
    private static String[] pick(int dropDown, int index) {
        TestApp.menu(1);
        ((CvSettings) TestApp.top()).findViewById(dropDown).findViewById(R.id.appbase_et_drop_down).performClick();
        TestApp.idle();
        // The chooser's options layout holds a single RadioGroup whose buttons are the entries in
        // order.
        RadioGroup group = (RadioGroup) ((ChooserPopup) TestApp.popup()).optionsLayout.getChildAt(0);
        String[] names = new String[group.getChildCount()];
        for (int n = 0; n < names.length; n++) {
            names[n] = ((RadioButton) group.getChildAt(n)).getText().toString();
        }
        group.getChildAt(index).performClick();
        // idleFor moves the looper clock forward 300 ms, so tasks posted with a delay by the
        // choice also run, which idle alone would not do.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        return names;
    }

    private static String field(int dropDown) {
        return ((EditText) TestApp.top().findViewById(dropDown).findViewById(R.id.appbase_et_drop_down)).getText().toString();
    }

    @Test
    public void themeModeThemeAndLanguageAreSavedAndApplied() {
        TestApp.start();
        assertArrayEquals(new String[] {"Default", "Light", "Dark"}, pick(R.id.appbase_dd_theme_mode, 2));
        // Theme mode index 2 is Dark, stored under the "themeMode" key as "themeModeDark".
        assertEquals("themeModeDark", AppBase.activity.getSharedPreferences("settings", Context.MODE_PRIVATE).getString("themeMode", null));

        assertArrayEquals(new String[] {"CharcoalEmerald", "JetFire"}, pick(R.id.appbase_dd_theme, 1));
        // After JetFire is chosen, the foreground color attribute resolves to JetFire's value on
        // the live activity.
        assertEquals(0xFFFFE0C8, j0_2.themeColor(AppBase.activity, android.R.attr.colorForeground));

        String[] languages = pick(R.id.appbase_dd_app_language, 2);
        // There are 13 language entries. Index 2 is German, which becomes the activity's first
        // locale.
        assertEquals(13, languages.length);
        assertEquals("de - Deutsch", languages[2]);
        assertEquals("de", AppBase.activity.getResources().getConfiguration().getLocales().get(0).getLanguage());

        // Reopening the settings screen shows each saved choice in its field, so the values are
        // read back and not only held in the closed popup.
        TestApp.menu(1);
        assertEquals("Dark", field(R.id.appbase_dd_theme_mode));
        assertEquals("Dark theme", ((TextView) TestApp.top().findViewById(R.id.appbase_tv_theme)).getText().toString());
        assertEquals("JetFire", field(R.id.appbase_dd_theme));
        assertEquals("de - Deutsch", field(R.id.appbase_dd_app_language));
    }

    @Test
    public void defaultThemeModeFollowsTheSystemNightMode() {
        assertTrue(j0_2.isLightThemeMode(TestApp.start(), "themeModeDefault"));
        // The qualifier applies to activities started after it, so the second start runs in night
        // mode. There, themeModeDefault no longer counts as light, while an explicit
        // themeModeLight still does.
        RuntimeEnvironment.setQualifiers("+night");
        MainActivity activity = TestApp.start();
        assertFalse(j0_2.isLightThemeMode(activity, "themeModeDefault"));
        assertTrue(j0_2.isLightThemeMode(activity, "themeModeLight"));
        assertEquals(0xFFE8F5EE, j0_2.themeColor(activity, android.R.attr.colorForeground));
    }

    @Test
    public void groupValuesAreSavedOnBackAndLoadedAtTheNextStart() {
        MainActivity activity = TestApp.start();
        TestApp.menu(1);
        TestApp.top().findViewById(R.id.btn_settings_audio).performClick();
        SettingsGroupScreen audio = (SettingsGroupScreen) TestApp.top();
        assertEquals("8000", audio.fields.get(0).getText().toString());
        audio.fields.get(0).setText("16000");
        // Going back from a group screen is what stores its fields, so each edit is followed by
        // back before the restart.
        activity.onBackPressed();
        TestApp.top().findViewById(R.id.btn_settings_fft).performClick();
        ((SettingsGroupScreen) TestApp.top()).fields.get(0).setText("1024");
        activity.onBackPressed();

        // A fresh start rebuilds the settings instance from the stored preferences.
        TestApp.start();
        Settings settings = (Settings) BaseSettings.getInstance();
        assertEquals("16000", settings.audioSettings.sampleRate);
        SpectrumScreen spectrum = new SpectrumScreen();
        assertEquals(16000, spectrum.sampleRate);
        // The FFT size of 1024 entered earlier gives quarterFftSize 256 (1024 / 4), and the sample
        // rate 16000 is parsed to an int.
        assertEquals(256, spectrum.quarterFftSize);

        // commit writes synchronously, so the next start is sure to read the bad values.
        AppBase.activity.getSharedPreferences("settings", Context.MODE_PRIVATE).edit()
            .putString("sampleRate", "abc").putString("gainDb", "x").putString("freqGridStep", "y").commit();
        TestApp.start();
        settings = (Settings) BaseSettings.getInstance();
        // Non-numeric sample rate and gain fall back to 8000 and 20.0, the bad grid step becomes
        // empty, and the FFT size saved earlier is kept.
        assertEquals("8000", settings.audioSettings.sampleRate);
        assertEquals("20.0", settings.audioSettings.gainDb);
        assertEquals("", settings.displaySettings.freqGridStep);
        assertEquals("1024", settings.fftSettings.getValue());
    }
}
