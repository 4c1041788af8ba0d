package base;

import android.app.Activity;

import java.util.Vector;

/** The pending permission requests: codes and their granted and denied actions, aligned by index. */
public abstract class PermissionState {
    public static Activity activity;
    public static int nextRequestCode;
    public static final Vector requestCodes = new Vector();
    public static final Vector grantedActions = new Vector();
    public static final Vector deniedActions = new Vector();
}
