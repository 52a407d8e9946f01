/*
 * Opens the pricing fragment for one product. It fills a new Bundle with the product id and a
 * boolean and attaches it before returning.
 */
package app.screens;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.ecwid.android.ui.product.pricing.ProductPricingFragment;
import com.github.terrakok.cicerone.androidx.FragmentScreen;

public final class ProductPricingScreen implements FragmentScreen {
    public final boolean pricingVisible;
    public final long productId;

    public ProductPricingScreen(long productId, boolean pricingVisible) {
        this.productId = productId;
        this.pricingVisible = pricingVisible;
    }

    @Override
    public final Fragment createFragment(FragmentFactory fragmentManager) {
        ProductPricingFragment data = new ProductPricingFragment();
        Bundle arguments = new Bundle();
        arguments.putLong("product_id", productId);
        // pricingVisible is written under the key focus_on_price, so code that reads the
        // fragment's arguments must use that key, not the field's name.
        arguments.putBoolean("focus_on_price", pricingVisible);
        data.setArguments(arguments);
        return data;
    }

    @Override
    public final String getScreenKey() {
        return FragmentScreen.DefaultImpls.getScreenKey(this);
    }

    @Override
    public final boolean getClearContainer() {
        return true;
    }
}
