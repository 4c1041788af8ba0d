/*
 * Runnable that drives the premium screen's UI by mode. Mode 0 reposts itself as mode 1 on the UI
 * thread. Mode 1 fills the purchase layout from cached product details. Any other mode re-shows
 * the screen once a premium purchase is recorded.
 */
package privatia;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import appbase.AppBase;
import appbase.PurchaseClickListener;

import billing.OneTimeOffer;
import billing.ProductInfo;

import com.callelin.specstream.R;

import app.billing.PurchaseTracker;
import app.billing.SkuDetailsCache;

import java.util.Iterator;

public final class PremiumUiTask implements Runnable {
    public final int mode;
    public final PremiumScreen screen;

    public PremiumUiTask(PremiumScreen premiumScreen, int mode) {
        this.mode = mode;
        this.screen = premiumScreen;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                // runOnUiThread moves the view work onto the UI thread, whichever thread called
                // run.
                AppBase.activity.runOnUiThread(new PremiumUiTask(this.screen, 1));
                return;
            case 1:
                ProductInfo productInfo = null;
                // The cache is scanned under the SkuDetailsCache class lock; the first entry with
                // the premium id wins and the loop stops there.
                synchronized (SkuDetailsCache.class) {
                    Iterator iterator = SkuDetailsCache.cache.iterator();
                    while (iterator.hasNext()) {
                        ProductInfo candidate = (ProductInfo) iterator.next();
                        if ("com.example.specstream.premium".equals(candidate.productId)) {
                            productInfo = candidate;
                            break;
                        }
                    }
                }
                if (productInfo != null) {
                    OneTimeOffer offer = productInfo.getOneTimeOffer();
                    if (offer != null) {
                        LinearLayout linearLayout = this.screen.findViewById(R.id.appbase_ll_content);
                        linearLayout.removeAllViews();
                        View.inflate(AppBase.getActivity(), R.layout.layout_cv_premium_version, linearLayout);
                        TextView textView = this.screen.findViewById(R.id.tv_pv_fft_buffer_size);
                        // The placeholder in the buffer-size text is replaced with the listed
                        // sizes, from 128 to 16384, each double the last.
                        textView.setText(textView.getText().toString().replace("[fft_sizes]", "128, 256, 512, 1024, 2048, 4096, 8192, 16384"));
                        // The button shows two lines: the product title, then the offer's
                        // formatted price.
                        String buttonText = productInfo.title + "\n" + offer.formattedPrice;
                        Button button = this.screen.findViewById(R.id.btn_buy_product);
                        button.setText(buttonText);
                        button.setOnClickListener(new PurchaseClickListener(this.screen, productInfo, 2));
                        return;
                    }
                    // A found product without a one-time offer, or no matching product, only shows
                    // a short diagnostic message; the layout stays as it was.
                    AppBase.showMessage("otpDetails == null");
                    return;
                }
                AppBase.showMessage("productDetails == null");
                return;
            default:
                if (PurchaseTracker.hasPremiumPurchase()) {
                    this.screen.show();
                    return;
                }
                return;
        }
    }
}
