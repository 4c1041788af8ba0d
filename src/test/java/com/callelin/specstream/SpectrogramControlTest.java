/*
 * Tests starting the spectrogram from the main screen under the microphone permission, pausing and
 * stopping capture, and a microphone that cannot open. answer feeds the permission result back
 * through ShadowActivity.receiveResult, so PermissionState runs its granted or denied action.
 * waitForRows polls the spectrogram's scroll offset to tell that the capture is adding rows. The
 * later tests grant the permission up front, so tapping the content opens the SpectrumScreen
 * directly.
 */
package com.callelin.specstream;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.TextView;

import app.audio.AudioCapture;

import base.PermissionState;

import com.callelin.specstream.cv.CvMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import prefs.BaseSettings;

import privatia.SpectrumScreen;

/** Starting the spectrogram with the microphone permission, pausing, stopping, and a failing microphone. */
@RunWith(RobolectricTestRunner.class)
public class SpectrogramControlTest {
    private static final String[] MIC = {Manifest.permission.RECORD_AUDIO};

    private static String message() {
        return ((TextView) TestApp.popup().findViewById(R.id.appbase_tv_message)).getText().toString();
    }

    /** The user's answer to the permission request, handed back the way Android does. */
    private static void answer(MainActivity activity, int result) {
        // Completes the request activity Robolectric recorded with the permission names and
        // results extras. A result of -1 is PackageManager.PERMISSION_DENIED and 0 is
        // PERMISSION_GRANTED.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, -1, new Intent()
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", MIC)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[] {result}));
    }

    @Test
    public void startAsksForThePermissionAndRunsTheGrantedOrDeniedAction() {
        MainActivity activity = TestApp.start();
        CvMain main = (CvMain) TestApp.top();
        main.findViewById(R.id.appbase_ll_content).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(MIC, request.requestedPermissions);
        answer(activity, -1);
        TestApp.idle();
        // After a denial a message about the permission shows, and PermissionState keeps no
        // pending request code or granted action.
        assertTrue(message().contains("permission"));
        assertTrue(PermissionState.requestCodes.isEmpty() && PermissionState.grantedActions.isEmpty());

        // Menu option 0 asks again. With the permission granted in the shadow application and an
        // answer of 0, the granted action opens the SpectrumScreen and leaves no denied action.
        TestApp.menu(0);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(MIC);
        answer(activity, 0);
        TestApp.idle();
        SpectrumScreen spectrum = (SpectrumScreen) TestApp.top();
        assertTrue(PermissionState.deniedActions.isEmpty());
        spectrum.onBack();
        assertSame(main, TestApp.top());
    }

    private static void waitForRows(SpectrumScreen spectrum) throws InterruptedException {
        int offset = spectrum.spectrogramView.scrollOffset;
        // Polls up to 200 times at 10 ms (2 s) for the scroll offset to change, which it does only
        // as new rows arrive.
        for (int n = 0; n < 200 && spectrum.spectrogramView.scrollOffset == offset; n++) {
            Thread.sleep(10);
        }
        assertTrue(spectrum.spectrogramView.scrollOffset != offset);
    }

    @Test
    public void tapPausesAndResumesAndLongPressStops() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(MIC);
        TestApp.start();
        TestApp.top().findViewById(R.id.appbase_ll_content).performClick();
        TestApp.idle();
        SpectrumScreen spectrum = (SpectrumScreen) TestApp.top();
        // 8 is View.GONE: the title bar is hidden on the spectrum screen.
        assertEquals(8, spectrum.findViewById(R.id.appbase_ll_title).getVisibility());
        AudioCapture capture = spectrum.recordingState.recorder;
        Thread thread = capture.thread;
        waitForRows(spectrum);
        // A tap pauses capture. After a 50 ms settle, the offset must stay the same over the next
        // 150 ms, showing that no rows are added while paused.
        spectrum.spectrogramView.performClick();
        assertTrue(capture.paused);
        Thread.sleep(50);
        int offset = spectrum.spectrogramView.scrollOffset;
        Thread.sleep(150);
        assertEquals(offset, spectrum.spectrogramView.scrollOffset);
        spectrum.spectrogramView.performClick();
        assertFalse(capture.paused);
        waitForRows(spectrum);

        // A long press stops capture: the capture thread is no longer alive, the AudioRecord and
        // recorder references are cleared, and the main screen is back on top.
        spectrum.spectrogramView.performLongClick();
        assertFalse(thread.isAlive());
        assertNull(capture.audioRecord);
        assertNull(spectrum.recordingState.recorder);
        assertTrue(TestApp.top() instanceof CvMain);
    }

    @Test
    public void aMicrophoneThatCannotOpenShowsTheRateAndNoScreen() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(MIC);
        TestApp.start();
        ((Settings) BaseSettings.getInstance()).audioSettings.sampleRate = "1";
        TestApp.top().findViewById(R.id.appbase_ll_content).performClick();
        TestApp.idle();
        assertTrue(TestApp.top() instanceof CvMain);
        assertEquals("Sample rate = 1Hz\nThe microphone could not be opened.", message());
    }
}
