/*
 * Click listener that gets the fragment's presenter from its lazy holder, casts it to RegionSource
 * and selects the global-rates option.
 */
package app.shipping3;

import android.view.View;

import com.ecwid.android.ui.product.shipping.shippingoption.ProductShippingOptionFragment;

public final class ShippingGlobalRatesClickListener implements View.OnClickListener {
    public final ProductShippingOptionFragment shippingOptionFragment;

    public ShippingGlobalRatesClickListener(ProductShippingOptionFragment productShippingOptionFragment) {
        shippingOptionFragment = productShippingOptionFragment;
    }

    @Override
    public final void onClick(View view) {
        ((RegionSource) shippingOptionFragment.presenter.getValue()).select(ShippingRateOption.GLOBAL_RATES);
    }
}
