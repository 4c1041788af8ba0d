/*
 * Exercises small library pieces one by one: the two-way mapping between event priorities and
 * ints, and the values ProviderFactory gives for kinds 8 to 12. It also checks the single
 * SignInStore per application and the messages of the API exceptions.
 */
package app;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.SystemClock;
import org.robolectric.RuntimeEnvironment;
import app.clock.Clock;
import app.events.EventPriority;
import app.priority.PriorityMapping;
import app.signin.SignInStore;
import clientapi.ApiException;
import clientapi.ApiNotAvailableException;
import clientapi.MainThreadHandler;
import clientapi.MissingFeatureException;
import com.google.android.gms.common.api.Status;
import feature.Feature;
import java.lang.reflect.Constructor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.FutureTask;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import providers.ProviderFactory;
import runtime.ExecutorWrapper;
import store.StoreConfig;
import store.StoreSchema;

@RunWith(RobolectricTestRunner.class)
public class LibraryPartsTest {
    @Test
    public void prioritiesMapBothWays() {
        // Array order fixes the ints: DEFAULT is 0, VERY_LOW is 1 and HIGHEST is 2.
        EventPriority[] all = {EventPriority.DEFAULT, EventPriority.VERY_LOW, EventPriority.HIGHEST};
        for (int n = 0; n < 3; n++) {
            assertEquals(n, PriorityMapping.toValue(all[n]));
            assertSame(all[n], PriorityMapping.toPriority(n));
        }
        try {
            // 3 is one past the last mapped value; it is rejected, with the value in the message.
            PriorityMapping.toPriority(3);
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("Unknown Priority for value 3", e.getMessage());
        }
    }

    @Test
    public void providersGiveEachKindsValue() throws Exception {
        FutureTask<String> task = new FutureTask<>(() -> "ran");
        // Kind 8 gives an ExecutorWrapper, and task.get() below blocks until its wrapped executor
        // has run the task.
        ExecutorWrapper executor = (ExecutorWrapper) new ProviderFactory(8).get();
        executor.execute(task);
        assertEquals("ran", task.get());
        ((ExecutorService) executor.executor).shutdown();
        // Kinds 9, 10 and 11 give a fixed name and the two singletons, compared by identity.
        assertEquals("com.google.android.datatransport.events", new ProviderFactory(9).get());
        assertSame(StoreSchema.INSTANCE, new ProviderFactory(10).get());
        assertSame(StoreConfig.DEFAULT, new ProviderFactory(11).get());
        // Wall time and uptime differ here, so the two clock checks below can tell their sources
        // apart.
        assertNotEquals(System.currentTimeMillis(), SystemClock.elapsedRealtime());
        // Kind 12's clock reads wall time, within one second.
        assertEquals(System.currentTimeMillis(), ((Clock) new ProviderFactory(12).get()).timeMillis(), 1000.0);
        // The main handler's clock reads elapsedRealtime; exact equality holds because
        // Robolectric's SystemClock does not advance on its own.
        assertEquals(SystemClock.elapsedRealtime(), ((Clock) MainThreadHandler.main.handler.get()).timeMillis());
    }

    @Test
    public void signInStoreIsOnePerApp() {
        Context app = RuntimeEnvironment.getApplication();
        try {
            // A null context is rejected with NullPointerException.
            SignInStore.getInstance(null);
            fail();
        } catch (NullPointerException expected) {
        }
        try {
            SignInStore store = SignInStore.getInstance(app);
            // A wrapper around the same application returns the same instance.
            assertSame(store, SignInStore.getInstance(new ContextWrapper(app)));
            store.prefs.edit().putString("k", "v").commit();
            // Writes land in the app's "com.google.android.gms.signin" preferences, opened with
            // mode 0 (private).
            assertEquals("v", app.getSharedPreferences("com.google.android.gms.signin", 0).getString("k", null));
        } finally {
            // Resets the singleton so other tests build their own.
            SignInStore.instance = null;
        }
    }

    @Test
    public void apiErrorsSayWhatFailed() throws Exception {
        // The message is the status code, a colon and a space, then the status message; a null
        // message gives empty text after the colon.
        assertEquals("7: net", new ApiException(new Status(7, "net")).getMessage());
        assertEquals("8: ", new ApiException(new Status(8, null)).getMessage());
        // getDeclaredConstructor with setAccessible reaches the no-argument constructor even if it
        // is not public; it carries status code 17.
        Constructor<ApiNotAvailableException> notAvailable = ApiNotAvailableException.class.getDeclaredConstructor();
        notAvailable.setAccessible(true);
        assertEquals("17: ", notAvailable.newInstance().getMessage());
        Feature feature = new Feature();
        // The message is "Missing " plus the feature's string form, or "null" for no feature.
        assertEquals("Missing " + feature, new MissingFeatureException(feature).getMessage());
        assertEquals("Missing null", new MissingFeatureException(null).getMessage());
    }
}
