/*
 * Drives its LifecycleRegistry from the platform callbacks: CREATED in onCreate, STARTED in
 * onStart, CREATED again in onStop and DESTROYED in onDestroy. The observers of the saved-state
 * and activity-result registries react to these moves. It also publishes itself through static
 * fields that screens and permission code read.
 */
package base;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.activity.result.ActivityResultRegistry;
import androidx.lifecycle.LifecycleState;
import androidx.lifecycle.LifecycleRegistry;
import androidx.savedstate.SavedStateRegistry;
import androidx.savedstate.SavedStateRegistryController;
import androidx.savedstate.SavedStateRegistryOwner;

import app.action.MenuAction;

import appbase.AppBase;
import appbase.BaseScreen;

import com.callelin.appbase.R$style;
import com.google.android.gms.internal.play_billing.j0_2;

import java.util.Locale;

import prefs.BaseSettings;

import ui.ViewContext;

/**
 * The app's activity: loads the settings, applies the theme and the app language, shows the main
 * screen, and hands back presses, permission results and activity results on.
 */
public class AppActivity extends ViewContext implements SavedStateRegistryOwner {
    /**
     * Every observer added by performRestore and by register hangs off this one registry.
     */
    public final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    public final SavedStateRegistryController savedState = new SavedStateRegistryController(this);
    /**
     * An anonymous subclass, since ActivityResultRegistry is abstract; onActivityResult forwards
     * results to it.
     */
    public final ActivityResultRegistry results = new ActivityResultRegistry() {
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before any screen is built, since screens read the activity through AppBase.
        AppBase.activity = this;
        PermissionState.activity = this;
        BaseSettings settings = BaseSettings.loadInstance(this);
        Configuration configuration = getResources().getConfiguration();
        // The "appLanguageCodeDefault" value keeps the device locale; any other value is used as a
        // language code.
        configuration.setLocale("appLanguageCodeDefault".equals(settings.appLanguage) ? Locale.getDefault() : new Locale(settings.appLanguage));
        getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
        try {
            // The theme name from settings is looked up by reflection as a static int field of
            // R$style. An unknown name ends in a RuntimeException.
            setTheme(R$style.class.getField(j0_2.isLightThemeMode(this, settings.light) ? settings.lightTheme : settings.darkTheme).getInt(null));
            super.onCreate(savedInstanceState);
            // performRestore requires INITIALIZED, so it must run before the move to CREATED.
            this.savedState.performRestore(savedInstanceState);
            this.lifecycle.setCurrentState(LifecycleState.CREATED);
            AppBase.inflater = getLayoutInflater();
            // The stack is static and outlives any one activity, so it is emptied before the main
            // screen is pushed.
            BaseScreen.stack.clear();
            new MenuAction(mainCvClass).run();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Entering STARTED makes registered callbacks live and delivers parked results.
        this.lifecycle.setCurrentState(LifecycleState.STARTED);
    }

    @Override
    protected void onStop() {
        // Leaving STARTED first removes live callbacks, so results that arrive while stopped are
        // parked.
        this.lifecycle.setCurrentState(LifecycleState.CREATED);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        this.lifecycle.setCurrentState(LifecycleState.DESTROYED);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Needs at least one shown screen. When the top screen has none before it, the activity
        // finishes.
        if (!((BaseScreen) BaseScreen.stack.lastElement()).onBack()) {
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Runnable action;
        synchronized (PermissionState.requestCodes) {
            // The three lists are parallel: one index holds a request code with its granted and
            // denied actions.
            int index = PermissionState.requestCodes.indexOf(Integer.valueOf(requestCode));
            if (index < 0) {
                return;
            }
            // An empty result array counts as denied; otherwise every permission must be granted.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            action = (Runnable) (granted ? PermissionState.grantedActions : PermissionState.deniedActions).get(index);
            // All three entries are removed under the lock, so the lists stay aligned.
            PermissionState.requestCodes.remove(index);
            PermissionState.grantedActions.remove(index);
            PermissionState.deniedActions.remove(index);
        }
        action.run();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Codes not issued by register go to the platform handler.
        if (!this.results.dispatchResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public LifecycleRegistry getLifecycle() {
        return this.lifecycle;
    }

    @Override
    public SavedStateRegistry getSavedStateRegistry() {
        return this.savedState.savedStateRegistry;
    }
}
