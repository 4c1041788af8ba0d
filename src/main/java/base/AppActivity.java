package base;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.activity.result.g;
import androidx.lifecycle.h_2;
import androidx.lifecycle.m_2;
import androidx.savedstate.c_2;
import androidx.savedstate.d_2;
import androidx.savedstate.e_2;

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
public class AppActivity extends ViewContext implements e_2 {
    public final m_2 lifecycle = new m_2(this);
    public final d_2 savedState = new d_2(this);
    public final g results = new g() {
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppBase.activity = this;
        PermissionState.activity = this;
        BaseSettings settings = BaseSettings.loadInstance(this);
        Configuration configuration = getResources().getConfiguration();
        configuration.setLocale("appLanguageCodeDefault".equals(settings.appLanguage) ? Locale.getDefault() : new Locale(settings.appLanguage));
        getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
        try {
            setTheme(R$style.class.getField(j0_2.o(this, settings.light) ? settings.lightTheme : settings.darkTheme).getInt(null));
            super.onCreate(savedInstanceState);
            this.savedState.a(savedInstanceState);
            this.lifecycle.c(h_2.CREATED);
            AppBase.inflater = getLayoutInflater();
            BaseScreen.stack.clear();
            new MenuAction(mainCvClass).run();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        this.lifecycle.c(h_2.STARTED);
    }

    @Override
    protected void onStop() {
        this.lifecycle.c(h_2.CREATED);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        this.lifecycle.c(h_2.DESTROYED);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        if (!((BaseScreen) BaseScreen.stack.lastElement()).onBack()) {
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Runnable action;
        synchronized (PermissionState.requestCodes) {
            int index = PermissionState.requestCodes.indexOf(Integer.valueOf(requestCode));
            if (index < 0) {
                return;
            }
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == 0;
            }
            action = (Runnable) (granted ? PermissionState.grantedActions : PermissionState.deniedActions).get(index);
            PermissionState.requestCodes.remove(index);
            PermissionState.grantedActions.remove(index);
            PermissionState.deniedActions.remove(index);
        }
        action.run();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!this.results.a(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public m_2 a() {
        return this.lifecycle;
    }

    @Override
    public c_2 b() {
        return this.savedState.b;
    }
}
