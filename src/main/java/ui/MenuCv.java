/*
 * Titles the screen with the app name and fills its menu with Settings and About options. The menu
 * button is made visible, and a click shows these options through a mode 0 listener.
 */
package ui;

import android.view.View;

import app.action.MenuAction;
import app.popup.PopupOption;

import com.callelin.specstream.R;

import java.util.Vector;

/** A screen whose menu button opens a chooser of its menu options (shared: Settings, About). */
public class MenuCv extends BaseCv {
    public final Vector<PopupOption> menuOptions = new Vector<>();

    public MenuCv() {
        setTitle(R.string.app_name);
        // Registry classes are read here, so they must be set before any MenuCv is built.
        this.menuOptions.add(new PopupOption(R.drawable.ic_settings, R.string.title_settings, new MenuAction(CvRegistry.settingsCvClass)));
        this.menuOptions.add(new PopupOption(R.drawable.ic_info, R.string.title_about, new MenuAction(CvRegistry.aboutCvClass)));
        View menuButton = findViewById(R.id.appbase_btn_menu);
        menuButton.setVisibility(VISIBLE);
        menuButton.setOnClickListener(new ContentClickListener(this, 0));
    }

    public final Vector<PopupOption> getMenuOptions() {
        return this.menuOptions;
    }
}
