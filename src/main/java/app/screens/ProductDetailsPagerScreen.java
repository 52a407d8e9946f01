/*
 * Opens the product details pager for one product with no extra arguments. createFragment boxes
 * the id, passes it with the product pages singleton to PagerFragment's factory and casts the
 * result to the product details pager.
 */
package app.screens;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.ecwid.android.features.pager.fragment.PagerFragment;
import com.ecwid.android.ui.product.productdetails.view.pager.ProductPagesProvider;
import com.ecwid.android.ui.product.productdetails.view.pager.ProductDetailsPagerFragment;
import com.github.terrakok.cicerone.androidx.FragmentScreen;

public final class ProductDetailsPagerScreen implements FragmentScreen {
    public final long productId;

    public ProductDetailsPagerScreen(long productId) {
        this.productId = productId;
    }

    @Override
    public final Fragment createFragment(FragmentFactory fragmentManager) {
        ProductDetailsPagerFragment.Companion.getClass();
        PagerFragment.Companion companion = PagerFragment.Companion;
        Long id = productId;
        ProductPagesProvider tab = ProductPagesProvider.INSTANCE;
        companion.getClass();
        // Unlike the detail and media variants, nothing more is set on the pager after the factory
        // call.
        return (ProductDetailsPagerFragment) PagerFragment.Companion.newInstance(id, tab);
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
