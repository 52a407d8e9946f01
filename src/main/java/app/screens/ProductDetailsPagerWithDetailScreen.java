/*
 * Opens the product details pager for one product and adds a second id. The pager comes from
 * PagerFragment's factory with the boxed product id and the product pages singleton and is cast to
 * the product details pager. detailsId is then set on it as an extra argument.
 */
package app.screens;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.ecwid.android.features.pager.fragment.PagerFragment;
import com.ecwid.android.ui.product.productdetails.view.pager.ProductPagesProvider;
import com.ecwid.android.ui.product.productdetails.view.pager.ProductDetailsPagerFragment;
import com.github.terrakok.cicerone.androidx.FragmentScreen;
import arguments.ArgumentProperty;

public final class ProductDetailsPagerWithDetailScreen implements FragmentScreen {
    /**
     * Ends up under the pager's arg_category_id key.
     */
    public final long detailsId;
    public final long productId;

    /**
     * The product id comes first and detailsId second. Both are longs, so swapping them still
     * compiles and sends each value to the other's argument.
     */
    public ProductDetailsPagerWithDetailScreen(long productId, long detailsId) {
        this.productId = productId;
        this.detailsId = detailsId;
    }

    @Override
    public final Fragment createFragment(FragmentFactory fragmentManager) {
        ProductDetailsPagerFragment.Companion.getClass();
        PagerFragment.Companion companion = PagerFragment.Companion;
        Long id = productId;
        ProductPagesProvider tab = ProductPagesProvider.INSTANCE;
        companion.getClass();
        ProductDetailsPagerFragment pagerFragment = (ProductDetailsPagerFragment) PagerFragment.Companion.newInstance(id, tab);
        new ArgumentProperty<Object>("arg_category_id").setValue(pagerFragment, detailsId);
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
