/*
 * Asks the activity for the given permissions under a request code.
 */
package compat;

import android.app.Activity;

public abstract class PermissionRequests {
    public static void request(int requestCode, Activity activity, String[] permissions) {
        activity.requestPermissions(permissions, requestCode);
    }
}
