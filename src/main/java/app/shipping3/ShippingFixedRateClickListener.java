/*
 * Click listener that gets the fragment's presenter from its lazy holder, casts it to RegionSource
 * and selects the fixed-rate-per-item option.
 */
package app.shipping3;

import android.view.View;

import com.ecwid.android.ui.product.shipping.shippingoption.ProductShippingOptionFragment;

public final class ShippingFixedRateClickListener implements View.OnClickListener {
    public final ProductShippingOptionFragment shippingOptionFragment;

    public ShippingFixedRateClickListener(ProductShippingOptionFragment productShippingOptionFragment) {
        shippingOptionFragment = productShippingOptionFragment;
    }

    @Override
    public final void onClick(View view) {
        ((RegionSource) shippingOptionFragment.presenter.getValue()).select(ShippingRateOption.FIXED_RATE_PER_ITEM);
    }
}
