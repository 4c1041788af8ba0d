/*
 * Builds the main screen and runs its start action once the record-audio permission is held. The
 * constructor adds the main layout into the inherited content area, shows the version and starts a
 * RecordingTask on a new thread. It then puts a start entry first and a premium entry last in the
 * inherited menu. checkPermissionAndStart either runs the granted action on the UI thread at once
 * or, when the permission is missing on Android 6.0 and later, stores the granted and denied
 * actions under a new request code in PermissionState and asks the system.
 */
package com.callelin.specstream.cv;

import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.popup.PopupOption;

import privatia.RecordingTask;

import com.callelin.specstream.R;

import java.util.Vector;

import base.PendingRequest;
import base.PermissionState;

import callback.PermissionCallback;

import compat.PermissionRequests;

import ui.AppUi;
import ui.ContentClickListener;
import ui.MenuCv;

@SuppressLint("ViewConstructor")
public class CvMain extends MenuCv {
    
    // Runs the start action once the record-audio permission is granted, requesting it first if needed.
    public final void checkPermissionAndStart() {
        RecordingTask onGranted = new RecordingTask(this, 3);
        String[] permissions = {"android.permission.RECORD_AUDIO"};
        PermissionCallback onDenied = new PermissionCallback(1);
        // Before Android 6.0 (API 23) there are no runtime permission checks, so the code goes
        // straight to running the granted action.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Vector<String> missing = new Vector<>();
            String permission = permissions[0];
            if (PermissionState.activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
            String[] toRequest = missing.toArray(new String[0]);
            if (toRequest.length != 0) {
                // The code is read here, and the same value is passed to the request below, which
                // ties the stored actions to the system's result for that request.
                int requestCode = PermissionState.nextRequestCode;
                PendingRequest grantedRequest = new PendingRequest(0, onGranted);
                PendingRequest deniedRequest = new PendingRequest(1, onDenied);
                Vector requestCodes = PermissionState.requestCodes;
                // The code and both actions are appended together under the requestCodes lock, so
                // other code holding that lock sees all three lists change in one step.
                synchronized (requestCodes) {
                    requestCodes.add(Integer.valueOf(requestCode));
                    PermissionState.grantedActions.add(grantedRequest);
                    PermissionState.deniedActions.add(deniedRequest);
                }
                // The post-increment uses the same code recorded above before moving the counter
                // on.
                PermissionRequests.request(PermissionState.nextRequestCode++, PermissionState.activity, toRequest);
                // request codes wrap back to zero on overflow
                if (PermissionState.nextRequestCode < 0) {
                    PermissionState.nextRequestCode = 0;
                }
                return;
            }
        }
        // Reached when the permission is already granted or on older Android versions. The action
        // is posted to the UI thread even when this method is called from another thread.
        PermissionState.activity.runOnUiThread(onGranted);
    }
    
    public CvMain() {
        LinearLayout llContent = findViewById(R.id.appbase_ll_content);
        View.inflate(AppUi.getActivity(), R.layout.layout_cv_main, llContent);
        
        TextView tvVersion = findViewById(R.id.tv_version);
        tvVersion.setText("1.3.1");
        
        // A background thread is started on every construction, before the menu is set up.
        new Thread(new RecordingTask(this, 0)).start();
        
        Vector<PopupOption> options = getMenuOptions();
        // Inserting at index 0 puts Start ahead of the inherited menu entries, while the premium
        // entry is appended after them.
        options.add(0, new PopupOption(R.drawable.ic_media_play_2,
            new RecordingTask(CvMain.this, 1),
            AppUi.getString(R.string.btn_start)));
        
        options.add(
            new PopupOption(R.drawable.ic_diamond_1, new RecordingTask(CvMain.this, 2),
            AppUi.getString(R.string.title_premium)));
       
        llContent.setOnClickListener(new ContentClickListener(CvMain.this, 3));
    }
}
