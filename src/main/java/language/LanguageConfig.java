package language;

/** The app languages offered: "appLanguageCodeDefault" (follow the system) first, then codes. */
public abstract class LanguageConfig {
    public static String[] languages = new String[0];
}
