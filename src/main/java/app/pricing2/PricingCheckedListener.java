package app.pricing2;

import android.widget.CompoundButton;

import app.product.model.SubscriptionSettings;

import com.ecwid.android.data.products.objects.ProductEditedData;
import com.ecwid.android.ui.product.pricing.ProductPricingFragment;

/**
 * Turns the subscription switch into a product edit that carries only the subscription setting.
 */
public final class PricingCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final ProductPricingFragment fragment;

    public PricingCheckedListener(ProductPricingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        ProductPricingPresenter productPricingPresenter = this.fragment.pricingPresenter;
        // Throws here if the presenter is null.
        productPricingPresenter.getClass();
        // Only the checked state is given; the other two fields keep their defaults.
        SubscriptionSettings subscriptionSettings = new SubscriptionSettings(null, Boolean.valueOf(isChecked), java.util.Collections.emptyList());
        // Only the subscription settings (the 24th of the 37 fields) are given; every other field stays null.
        productPricingPresenter.updateProduct(new ProductEditedData(null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, subscriptionSettings,
                null, null, null, null, null, null, null, null, null, null, null, null, null));
    }
}
