/*
 * Click handler that opens a settings group screen for the audio, FFT or display section of the
 * app settings, chosen by index.
 */
package privatia;

import android.view.View;

import com.callelin.specstream.cv.CvSettings;

public final class SettingsClickListener implements View.OnClickListener {
    public final int index;
    public final CvSettings settings;

    public SettingsClickListener(CvSettings cvSettings, int index) {
        this.index = index;
        this.settings = cvSettings;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                new SettingsGroupScreen(this.settings.appSettings.audioSettings).show();
                return;
            case 1:
                new SettingsGroupScreen(this.settings.appSettings.fftSettings).show();
                return;
            // Any index other than 0 or 1, not just 2, opens the display settings.
            default:
                new SettingsGroupScreen(this.settings.appSettings.displaySettings).show();
                return;
        }
    }
}
