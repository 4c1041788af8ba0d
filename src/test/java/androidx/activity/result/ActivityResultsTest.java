/*
 * Checks several things about ActivityResultRegistry. Registering the same key reuses one request
 * code of at least 65536, and a result that arrives before start is held until start. A dispatch
 * while started reaches the callback, and registering a new key then throws IllegalStateException.
 * After stop, a dispatched result is kept under its key in pendingResults.
 */
package androidx.activity.result;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import com.callelin.specstream.MainActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ActivityResultsTest {
    @Test
    public void resultsReachTheStartedCallbackOrWaitForIt() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
        MainActivity activity = controller.get();
        ActivityResultRegistry registry = activity.results;
        List<ActivityResult> got = new ArrayList<>();
        ActivityResultLauncher launcher = registry.register("pay", activity, null, got::add);
        assertTrue(launcher.requestCode >= 65536);
        // Registering the same key again yields the same request code.
        assertEquals(launcher.requestCode, registry.register("pay", activity, null, got::add).requestCode);
        Intent request = new Intent("request");
        activity.startActivityForResult(request, launcher.requestCode);

        Intent data = new Intent("x");
        shadowOf(activity).receiveResult(request, 3, data);
        // A result received before start is held, not delivered.
        assertTrue(got.isEmpty());
        controller.start();
        assertEquals(1, got.size());
        assertSame(data, got.get(0).data);
        assertEquals(3, got.get(0).resultCode);

        // dispatchResult returns true for a registered code and false for an unknown one such as
        // 42.
        assertTrue(registry.dispatchResult(launcher.requestCode, 4, null));
        assertEquals(4, got.get(1).resultCode);
        assertFalse(registry.dispatchResult(42, 0, null));
        try {
            // Registering a new key while the activity is started is refused.
            registry.register("other", activity, null, r -> { });
            fail();
        } catch (IllegalStateException expected) {
        }

        controller.stop();
        // After stop, dispatch still returns true, but the callback is not called: the count stays
        // at 2, and the result is saved as a parcelable under "pay".
        assertTrue(registry.dispatchResult(launcher.requestCode, 5, null));
        assertEquals(2, got.size());
        assertNotNull(registry.pendingResults.getParcelable("pay"));
        controller.destroy();
    }
}
