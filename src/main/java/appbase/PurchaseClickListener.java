/*
 * A tap buys the product fixed at construction. Each tap calls j0_2.billingHelper.launchPurchase,
 * which starts the purchase flow for that product.
 */
package appbase;

import android.view.View;

import billing.ProductInfo;

import com.google.android.gms.internal.play_billing.j0_2;

import privatia.PremiumScreen;

/** Mode 2, buy: starts the purchase flow for the product. */
public final class PurchaseClickListener implements View.OnClickListener {
    public final int mode;
    public final PremiumScreen screen;
    public final ProductInfo product;

    public PurchaseClickListener(PremiumScreen screen, ProductInfo product, int i) {
        this.mode = i;
        this.screen = screen;
        this.product = product;
    }

    @Override
    public final void onClick(View view) {
        j0_2.billingHelper.launchPurchase(this.product);
    }
}
