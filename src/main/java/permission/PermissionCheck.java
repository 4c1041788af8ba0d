/*
 * Returns PERMISSION_GRANTED or PERMISSION_DENIED for recording audio in a context.
 */
package permission;

import android.content.Context;

public abstract class PermissionCheck {
    public static int checkRecordAudio(Context context) {
        return context.checkSelfPermission("android.permission.RECORD_AUDIO");
    }
}
