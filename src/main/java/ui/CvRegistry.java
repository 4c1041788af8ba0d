package ui;

/** The screens that the shared menu options open. */
public abstract class CvRegistry {
    public static Class settingsCvClass;
    public static Class aboutCvClass;

    public static void setSettingsCvClass(Class cls) {
        settingsCvClass = cls;
    }

    public static void setAboutCvClass(Class cls) {
        aboutCvClass = cls;
    }
}
