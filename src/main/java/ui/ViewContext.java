package ui;

import android.app.Activity;

/** The activity base: mainCvClass is the screen shown at start. */
public class ViewContext extends Activity {
    public static Class mainCvClass;
}
