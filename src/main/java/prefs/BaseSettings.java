package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings: one instance of settingsClass, loaded from and saved to the "settings"
 * preferences. The base keeps the theme mode (light), the light and dark theme names and the app
 * language; the subclass loads and saves its own values.
 */
public abstract class BaseSettings {
    public static Class settingsClass;
    public static BaseSettings instance;
    public static SharedPreferences preferences;

    public String light = "themeModeDefault";
    public String lightTheme = "PlatinumIris";
    public String darkTheme = "CharcoalEmerald";
    public String appLanguage = "appLanguageCodeDefault";

    public static BaseSettings getInstance() {
        return instance;
    }

    public static BaseSettings loadInstance(Context context) {
        SharedPreferences p = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
        try {
            BaseSettings s = (BaseSettings) settingsClass.getDeclaredConstructor().newInstance();
            s.light = p.getString("themeMode", s.light);
            s.lightTheme = p.getString("lightTheme", s.lightTheme);
            s.darkTheme = p.getString("darkTheme", s.darkTheme);
            s.appLanguage = p.getString("appLanguage", s.appLanguage);
            s.load(p);
            preferences = p;
            instance = s;
            return s;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    public static void store() {
        BaseSettings s = instance;
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("themeMode", s.light);
        editor.putString("lightTheme", s.lightTheme);
        editor.putString("darkTheme", s.darkTheme);
        editor.putString("appLanguage", s.appLanguage);
        s.save(editor);
        editor.commit();
    }

    public abstract void load(SharedPreferences preferences);

    public abstract void save(SharedPreferences.Editor editor);
}
