/*
 * Cicerone fragment screen that opens the variation details pager for one product. It builds the
 * fragment through PagerFragment's companion factory from the product id and
 * VariationPagerFactory's factory, keys on the class name and clears the container.
 */
package app.navigation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.ecwid.android.features.pager.fragment.PagerFragment;
import com.ecwid.android.ui.product.variation.pager.VariationDetailsPagerFragment;

import com.github.terrakok.cicerone.androidx.FragmentScreen;
import app.variation.VariationPagerFactory;

public final class VariationDetailsRoute implements FragmentScreen {
    public final long productId;

    public VariationDetailsRoute(long productId) {
        this.productId = productId;
    }

    @Override
    public Fragment createFragment(FragmentFactory fragmentManagerRef) {
        // The cast throws ClassCastException unless newInstance, given this factory, returns a
        // VariationDetailsPagerFragment.
        return (VariationDetailsPagerFragment) PagerFragment.Companion.newInstance(Long.valueOf(this.productId), VariationPagerFactory.getFactory());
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
