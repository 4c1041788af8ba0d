/*
 * Tests the shell around the screens: the main menu popup with its four labelled, iconed options,
 * the About screen, back navigation through the screen stack, and the message popup. Each test
 * starts the app through TestApp, drives it with performClick on views found by id, then checks
 * the topmost screen or popup.
 */
package com.callelin.specstream;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.popup.ChooserPopup;
import app.popup.PopupView;

import appbase.AppBase;

import com.callelin.specstream.cv.CvAbout;
import com.callelin.specstream.cv.CvMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The menu, About, back and messages. */
@RunWith(RobolectricTestRunner.class)
public class ShellTest {
    @Test
    public void menuShowsOptionsWithIconsAndTapOutsideClosesIt() {
        TestApp.start();
        TestApp.top().findViewById(R.id.appbase_btn_menu).performClick();
        TestApp.idle();
        // The menu is a ChooserPopup; each row of optionsLayout holds a text view and an icon
        // view.
        ChooserPopup popup = (ChooserPopup) TestApp.popup();
        String[] texts = new String[popup.optionsLayout.getChildCount()];
        for (int n = 0; n < texts.length; n++) {
            View row = popup.optionsLayout.getChildAt(n);
            texts[n] = ((TextView) row.findViewById(R.id.appbase_tv_text)).getText().toString();
            assertNotNull(((ImageView) row.findViewById(R.id.appbase_iv_icon)).getDrawable());
        }
        assertArrayEquals(new String[] {"Start", "Settings", "About", "Premium"}, texts);
        // A tap on the title lands inside the popup and must leave it open; only the outside area
        // closes it.
        popup.findViewById(R.id.appbase_tv_title).performClick();
        assertSame(popup, TestApp.popup());
        popup.findViewById(R.id.appbase_ll_outside_popup).performClick();
        assertNull(TestApp.popup());
    }

    @Test
    public void aboutShowsVersionsAndBackGoesToMainThenLeaves() {
        MainActivity activity = TestApp.start();
        CvMain main = (CvMain) TestApp.top();
        TestApp.menu(2);
        CvAbout about = (CvAbout) TestApp.top();
        // Picking a menu option closes the menu popup before About is shown.
        assertNull(TestApp.popup());
        assertEquals("About", ((TextView) about.findViewById(R.id.appbase_tv_title)).getText().toString());
        // The version and build info are matched by prefix and by substring, so the test holds
        // whatever text follows them.
        assertTrue(((TextView) about.findViewById(R.id.appbase_tv_version)).getText().toString().startsWith("v1.3.1 (2024092"));
        assertTrue(((TextView) about.findViewById(R.id.appbase_tv_build_info)).getText().toString().contains("com.callelin.audioinput v1.1.0"));
        assertEquals(View.GONE, about.findViewById(R.id.appbase_ll_github).getVisibility());
        assertEquals(View.GONE, about.findViewById(R.id.appbase_ll_gp_page).getVisibility());

        // The first back removes About and leaves the main screen in the content view. The second
        // back, with only the main screen left, finishes the activity.
        activity.onBackPressed();
        assertSame(main, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void messageShowsItsTextOrHidesTheRowAndCancelCloses() {
        TestApp.start();
        AppBase.showMessage("Hello");
        TestApp.idle();
        PopupView popup = TestApp.popup();
        TextView message = popup.findViewById(R.id.appbase_tv_message);
        assertEquals("Hello", message.getText().toString());
        assertEquals(View.VISIBLE, message.getVisibility());
        // Cancel removes the popup, so the content view's last child is no longer a PopupView and
        // popup returns null.
        popup.findViewById(R.id.appbase_btn_cancel).performClick();
        assertNull(TestApp.popup());

        // A null message still opens a popup, but with its text row gone.
        AppBase.showMessage(null);
        TestApp.idle();
        assertEquals(View.GONE, TestApp.popup().findViewById(R.id.appbase_tv_message).getVisibility());
    }
}
