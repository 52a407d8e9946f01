package app.navigation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.ecwid.android.ui.product.attributes.view.ProductAttributesFragment;

import com.github.terrakok.cicerone.androidx.FragmentScreen;

public final class ProductAttributesRoute implements FragmentScreen {
    public final long productId;

    public ProductAttributesRoute(long productId) {
        this.productId = productId;
    }

    @Override
    public Fragment createFragment(FragmentFactory fragmentManagerRef) {
        ProductAttributesFragment productAttributesFragment = new ProductAttributesFragment();
        // The id goes in through the fragment's delegate before the fragment is returned, so it is
        // set before any fragment manager attaches it.
        productAttributesFragment.productIdDelegate.setValue(productAttributesFragment, Long.valueOf(this.productId));
        return productAttributesFragment;
    }

    @Override
    public String getScreenKey() {
        return getClass().getName();
    }

    @Override
    public boolean getClearContainer() {
        return true;
    }
}
