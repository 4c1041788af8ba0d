/*
 * When run, shows the localized message for a denied microphone permission through
 * AppBase.showMessage.
 */
package callback;

import appbase.AppBase;

import com.callelin.specstream.R;

/** mode 1: the microphone permission was denied. */
public final class PermissionCallback implements Runnable {
    public final int mode;

    public PermissionCallback(int mode) {
        this.mode = mode;
    }

    @Override
    public final void run() {
        AppBase.showMessage(AppBase.getString(R.string.err_mic_permission_denied));
    }
}
