/*
 * Tests the premium screen and billing through PlayBillingService. The service's static client,
 * purchases and error code are shared with PurchaseTracker, SkuDetailsCache and
 * j0_2.billingHelper, and all of them are cleared before and after each test. start launches the
 * app and waits until billingHelper is bound to the new activity. openPremium picks the last menu
 * option and waits for a price or a message, and message reads and closes any popup. Tests call
 * recordPurchase or answerError before or after start to reach the pending, owned, cancelled and
 * error states.
 */
package com.callelin.specstream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import app.billing.PurchaseTracker;
import app.billing.SkuDetailsCache;
import app.popup.PopupView;

import appbase.AppBase;

import billingservice.PlayBillingService;

import com.callelin.specstream.cv.CvMain;
import com.google.android.gms.internal.play_billing.j0_2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import privatia.BillingErrorListener;

/** Premium version and billing, through the Play billing stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PremiumTest {
    static final String PRODUCT = "com.example.specstream.premium";

    /**
     * Running this both before and after each test keeps static billing state, including a
     * billingHelper bound to an earlier activity, from leaking into the next test.
     */
    @Before
    @After
    public void reset() {
        PlayBillingService.reset();
        PurchaseTracker.purchases.clear();
        SkuDetailsCache.cache.clear();
        j0_2.billingHelper = null;
    }

    /** Starts the app; its RecordingTask 0 connects billing 500 ms on (not a thread left by an earlier test). */
    static void start() throws Exception {
        TestApp.start();
        // Polls up to 300 times at 10 ms (3 s) until the helper exists and belongs to
        // AppBase.activity, since a helper left from a previous start would otherwise pass. The
        // extra 100 ms and the idle call let the connect answers run on the main looper.
        for (int i = 0; i < 300 && (j0_2.billingHelper == null || j0_2.billingHelper.activity != AppBase.activity); i++) {
            Thread.sleep(10);
        }
        Thread.sleep(100);
        TestApp.idle();
    }

    /** Menu → Premium, then waits for the product details or a message. */
    static void openPremium() throws Exception {
        // Premium is the last menu entry, so its index is the option count minus one (4 options
        // give index 3).
        TestApp.menu(((CvMain) TestApp.top()).getMenuOptions().size() - 1);
        // Waits at most 100 rounds of 20 ms (2 s). It stops sooner when billing is unavailable,
        // when a popup shows, or when the buy button gains a second line, which happens once the
        // price loads (for example "Premium version\n€2.99").
        for (int i = 0; i < 100 && j0_2.billingHelper.available && TestApp.popup() == null && !text(R.id.btn_buy_product).contains("\n"); i++) {
            Thread.sleep(20);
            TestApp.idle();
        }
    }

    static String text(int id) {
        TextView view = TestApp.top().findViewById(id);
        // A view missing from the top screen reads as an empty string instead of throwing, so the
        // openPremium loop can call this before the premium layout is shown.
        return view == null ? "" : view.getText().toString();
    }

    /** The message shown (then closed), or null. */
    static String message() {
        TestApp.idle();
        PopupView popup = TestApp.popup();
        if (popup == null) {
            return null;
        }
        // The popup is hidden before its text is returned, so the next call to message does not
        // read the same popup again.
        AppBase.hidePopup(popup);
        return ((TextView) popup.findViewById(R.id.appbase_tv_message)).getText().toString();
    }

    @Test
    public void connectLoadsOwnedPurchasesPendingNotPremium() throws Exception {
        // Purchase state 4 is pending: the tracker still stores the purchase, but
        // hasPremiumPurchase stays false.
        PlayBillingService.recordPurchase(PRODUCT, 4);
        start();
        assertTrue(j0_2.billingHelper.available);
        assertEquals(1, PurchaseTracker.purchases.size());
        assertFalse(PurchaseTracker.hasPremiumPurchase());
    }

    @Test
    public void premiumScreenShowsOfferAndBuyingLeavesItUnowned() throws Exception {
        start();
        openPremium();
        assertEquals("Premium version", text(R.id.appbase_tv_title));
        assertEquals("Premium version\n€2.99", text(R.id.btn_buy_product));
        assertEquals("FFT buffer sizes: 128, 256, 512, 1024, 2048, 4096, 8192, 16384", text(R.id.tv_pv_fft_buffer_size));
        // The service's purchase flow always reports code 1 (user cancelled), so no message shows,
        // no purchase is stored and the buy button stays visible.
        TestApp.top().findViewById(R.id.btn_buy_product).performClick();
        assertNull(message());
        assertTrue(PurchaseTracker.purchases.isEmpty());
        assertEquals(View.VISIBLE, TestApp.top().findViewById(R.id.btn_buy_product).getVisibility());
    }

    @Test
    public void recordedPurchaseShowsOwnedLayout() throws Exception {
        start();
        openPremium();
        // Because it is recorded after connect, the purchase reaches the connected client through
        // onPurchasesUpdated and switches the screen to the owned layout without reopening it.
        PlayBillingService.recordPurchase(PRODUCT, 0);
        TestApp.idle();
        assertTrue(PurchaseTracker.hasPremiumPurchase());
        assertEquals(View.GONE, TestApp.top().findViewById(R.id.btn_buy_product).getVisibility());
        assertEquals(AppBase.getString(R.string.premium_version_intro_owned), text(R.id.tv_pv_intro));
    }

    @Test
    public void failedQueryAndErrorVariantsShowMessages() throws Exception {
        start();
        // Set after start, the error affects only the product-details query. Code 3 then shows the
        // billing-unavailable message and writes a BillingClient log entry.
        PlayBillingService.answerError(3, "");
        openPremium();
        assertEquals(AppBase.getString(R.string.err_billing_unavailable), message());
        assertTrue(ShadowLog.getLogsForTag("BillingClient").get(0).msg.contains("\noperation: 7\nreason: 23\nresponse_code: 3"));
        BillingErrorListener purchases = new BillingErrorListener(null, 0);
        BillingErrorListener connection = new BillingErrorListener(null, 1);
        // The purchases listener (kind 0) stays silent for code 7 and prefixes other codes with
        // "IAB.PU". The connection listener (kind 1) shows the no-internet text for 12 and
        // prefixes other codes with "IAB".
        purchases.onError(7, "owned");
        assertNull(message());
        purchases.onError(6, "x");
        assertEquals("IAB.PU ERR 6: x", message());
        connection.onError(12, "");
        assertEquals(AppBase.getString(R.string.no_internet_please_enable_and_try_again), message());
        connection.onError(6, "x");
        assertEquals("IAB ERR 6: x", message());
    }

    @Test
    public void billingUnavailableAtConnect() throws Exception {
        // Set before start, the error fails connect itself. The helper stays unavailable and no
        // message pops up, and the buy button later shows the unavailable text instead of a price.
        PlayBillingService.answerError(3, "");
        start();
        assertFalse(j0_2.billingHelper.available);
        assertNull(message());
        openPremium();
        assertEquals(AppBase.getString(R.string.err_billing_unavailable), text(R.id.btn_buy_product));
    }
}
