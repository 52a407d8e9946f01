/*
 * Click handler for the pricing fragment that calls updateSubscription(true) on its presenter on
 * every click, whichever view was clicked.
 */
package app.pricing2;

import android.view.View;

import com.ecwid.android.ui.product.pricing.ProductPricingFragment;

public final class PricingClickListener implements View.OnClickListener {
    public final ProductPricingFragment fragment;

    public PricingClickListener(ProductPricingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.pricingPresenter.updateSubscription(true);
    }
}
