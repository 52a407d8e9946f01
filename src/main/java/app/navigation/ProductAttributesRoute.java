/*
 * Cicerone fragment screen that opens ProductAttributesFragment for one product, handing productId
 * to the fragment's companion factory. The key is the class name, so routes for different products
 * share one key, and a true getClearContainer replaces the container's contents.
 */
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
        // The id goes into the fragment's arguments before any fragment manager attaches it.
        return ProductAttributesFragment.Companion.newInstance(this.productId);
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
