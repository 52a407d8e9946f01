/*
 * Opens the product details pager for one product with a stock filter attached. createFragment
 * boxes the id, gets the pager from PagerFragment's factory with the product pages singleton and
 * casts it to the product details pager. It then stores the filter's constant name as an extra
 * argument.
 */
package app.screens;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.ecwid.android.features.pager.fragment.PagerFragment;
import com.ecwid.android.ui.product.productdetails.view.pager.ProductPagesProvider;
import com.ecwid.android.ui.product.productdetails.view.pager.ProductDetailsPagerFragment;
import com.github.terrakok.cicerone.androidx.FragmentScreen;
import arguments.ArgumentProperty;
import app.product.filter.StockFilter;

public final class ProductDetailsPagerWithMediaScreen implements FragmentScreen {
    /**
     * Nullable: a null filter is written as a null argument rather than as a name.
     */
    public final StockFilter mediaSource;
    public final long productId;

    public ProductDetailsPagerWithMediaScreen(long productId, StockFilter mediaSource) {
        this.productId = productId;
        this.mediaSource = mediaSource;
    }

    @Override
    public final Fragment createFragment(FragmentFactory fragmentManager) {
        ProductDetailsPagerFragment.Companion.getClass();
        PagerFragment.Companion companion = PagerFragment.Companion;
        Long id = productId;
        ProductPagesProvider tab = ProductPagesProvider.INSTANCE;
        companion.getClass();
        // The cast expects the factory to hand back a ProductDetailsPagerFragment for this pages
        // provider. Otherwise it throws ClassCastException.
        ProductDetailsPagerFragment pagerFragment = (ProductDetailsPagerFragment) PagerFragment.Companion.newInstance(id, tab);
        // mediaSource ends up in the list-type argument (kept by name), not a separate media argument. It is set
        // after the factory stored the id and tab.
        new ArgumentProperty<Object>("arg_product_lst_type").setValue(pagerFragment, mediaSource == null ? null : mediaSource.name());
        return pagerFragment;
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
