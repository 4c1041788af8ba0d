/*
 * Serves as the base screen. When the constructed class is the one registered as the About screen,
 * it sets the about title and inflates the about layout, then fills in the version and the trimmed
 * build info from the static strings.
 */
package ui;

import android.widget.LinearLayout;
import android.widget.TextView;

import appbase.AppBase;
import appbase.BaseScreen;

import com.callelin.specstream.R;

/** The screen base of the app's screens; the registered About screen gets the about layout. */
public class BaseCv extends BaseScreen {
    public static String appVersion = "";
    public static String appBuildInfo = "";

    public BaseCv() {
        // The test is an exact class match, so subclasses of the About class get no about content.
        if (getClass() == CvRegistry.aboutCvClass) {
            setTitle(R.string.title_about);
            LinearLayout llContent = findViewById(R.id.appbase_ll_content);
            AppBase.inflater.inflate(R.layout.appbase_cv_about, llContent);
            ((TextView) findViewById(R.id.appbase_tv_version)).setText(appVersion);
            ((TextView) findViewById(R.id.appbase_tv_build_info)).setText(appBuildInfo.trim());
        }
    }
}
