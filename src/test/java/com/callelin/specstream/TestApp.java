package com.callelin.specstream;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import app.popup.ChooserPopup;
import app.popup.PopupView;

import appbase.AppBase;
import appbase.BaseScreen;

import org.robolectric.Robolectric;

/** Starts the app and works its screens and popups the way a user's taps do. */
public final class TestApp {
    public static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static BaseScreen top() {
        return (BaseScreen) BaseScreen.stack.lastElement();
    }

    /** The popup on screen, or null. */
    public static PopupView popup() {
        ViewGroup content = AppBase.activity.findViewById(android.R.id.content);
        View last = content.getChildAt(content.getChildCount() - 1);
        return last instanceof PopupView ? (PopupView) last : null;
    }

    /** Opens the menu of the screen on top and picks its option at index. */
    public static void menu(int index) {
        top().findViewById(R.id.appbase_btn_menu).performClick();
        idle();
        ChooserPopup popup = (ChooserPopup) popup();
        ((ViewGroup) popup.optionsLayout.getChildAt(index)).getChildAt(0).performClick();
        idle();
    }
}
