package app.screens;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.ecwid.android.ui.product.pricing.ProductPricingFragment;
import com.github.terrakok.cicerone.androidx.FragmentScreen;
import kotlin.reflect.KProperty;

/**
 * Opens product pricing for one product. The boolean controls the fragment's focus-on-price
 * argument.
 */
public final class ProductPricingScreen implements FragmentScreen {
    public final boolean pricingVisible;
    public final long productId;

    public ProductPricingScreen(long productId, boolean pricingVisible) {
        this.productId = productId;
        this.pricingVisible = pricingVisible;
    }

    @Override
    public final Fragment createFragment(FragmentFactory fragmentManager) {
        ProductPricingFragment.Companion.getClass();
        ProductPricingFragment data = new ProductPricingFragment();
        KProperty<Object>[] properties = ProductPricingFragment.delegatedProperties;
        KProperty<Object> property = properties[0];
        Long id = productId;
        data.productIdArgumentDelegate.setValue(data, id);
        KProperty<Object> property1 = properties[1];
        // pricingVisible is passed as the focus-on-price argument, so the two names refer to one
        // flag.
        Boolean focusOnPrice = pricingVisible;
        data.focusOnPriceArgumentDelegate.setValue(data, focusOnPrice);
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
