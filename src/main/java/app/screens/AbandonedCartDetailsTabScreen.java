/*
 * Navigation destination that builds the abandoned cart pager for one cart id through
 * PagerFragment.Companion.newInstance and AbandonedCartPagerFragmentFactory. It does not write the
 * arg_is_list argument that AbandonedCartDetailsEditScreen sets.
 */
package app.screens;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import app.callbacks4.ClassNamed;
import com.github.terrakok.cicerone.androidx.FragmentScreen;

import com.ecwid.android.prilera.details.view.pager.AbandonedCartPagerDetailsFragment;
import com.ecwid.android.prilera.details.view.pager.AbandonedCartPagerFragmentFactory;
import com.ecwid.android.features.pager.fragment.PagerFragment;

public final class AbandonedCartDetailsTabScreen implements FragmentScreen {
    public final String cartId;

    public AbandonedCartDetailsTabScreen(String cartId) {
        this.cartId = cartId;
    }

    @Override
    public String getScreenKey() {
        // Keyed by class name alone; the cart id does not enter the key.
        return ClassNamed.Names.classNameOf(this);
    }

    @Override
    public boolean getClearContainer() {
        // The container is cleared: the navigator replaces rather than adds.
        return true;
    }

    @Override
    public Fragment createFragment(FragmentFactory fragmentFactory) {
        AbandonedCartPagerDetailsFragment.Companion.getClass();
        PagerFragment.Companion pagerCompanion = PagerFragment.Companion;
        // The same pager factory as AbandonedCartDetailsEditScreen.
        AbandonedCartPagerFragmentFactory factory = AbandonedCartPagerFragmentFactory.INSTANCE;
        String cartId = this.cartId;
        pagerCompanion.getClass();
        // The fragmentFactory parameter is not used; the cart id is the pager's only input here.
        return (AbandonedCartPagerDetailsFragment) PagerFragment.Companion.newInstance(cartId, factory);
    }
}
