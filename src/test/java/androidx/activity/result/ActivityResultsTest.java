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
        g registry = activity.results;
        List<b_2> got = new ArrayList<>();
        d_2 launcher = registry.b("pay", activity, null, got::add);
        assertTrue(launcher.c >= 65536);
        assertEquals(launcher.c, registry.b("pay", activity, null, got::add).c);
        Intent request = new Intent("request");
        activity.startActivityForResult(request, launcher.c);

        Intent data = new Intent("x");
        shadowOf(activity).receiveResult(request, 3, data);
        assertTrue(got.isEmpty());
        controller.start();
        assertEquals(1, got.size());
        assertSame(data, got.get(0).a);
        assertEquals(3, got.get(0).b);

        assertTrue(registry.a(launcher.c, 4, null));
        assertEquals(4, got.get(1).b);
        assertFalse(registry.a(42, 0, null));
        try {
            registry.b("other", activity, null, r -> { });
            fail();
        } catch (IllegalStateException expected) {
        }

        controller.stop();
        assertTrue(registry.a(launcher.c, 5, null));
        assertEquals(2, got.size());
        assertNotNull(registry.h.getParcelable("pay"));
        controller.destroy();
    }
}
