/*
 * Navigation destination that builds the abandoned cart pager for one cart id and marks it as
 * opened from the list. createFragment passes creation to PagerFragment.Companion.newInstance with
 * the cart id and AbandonedCartPagerFragmentFactory. It then writes the arg_is_list argument onto
 * the result.
 */
package app.screens;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import app.callbacks4.ClassNamed;
import com.github.terrakok.cicerone.androidx.FragmentScreen;

import com.ecwid.android.prilera.details.view.pager.AbandonedCartPagerDetailsFragment;
import com.ecwid.android.prilera.details.view.pager.AbandonedCartPagerFragmentFactory;
import com.ecwid.android.features.pager.fragment.PagerFragment;

import arguments.ArgumentProperty;

public final class AbandonedCartDetailsEditScreen implements FragmentScreen {
    public final String cartId;

    public AbandonedCartDetailsEditScreen(String cartId) {
        this.cartId = cartId;
    }

    @Override
    public String getScreenKey() {
        // The key is the class name alone, so two instances with different cart ids share one key.
        return ClassNamed.Names.classNameOf(this);
    }

    @Override
    public boolean getClearContainer() {
        // True makes Cicerone's navigator replace the fragment in the container instead of adding
        // on top of it.
        return true;
    }

    @Override
    public Fragment createFragment(FragmentFactory fragmentFactory) {
        AbandonedCartPagerDetailsFragment.Companion.getClass();
        PagerFragment.Companion pagerCompanion = PagerFragment.Companion;
        AbandonedCartPagerFragmentFactory factory = AbandonedCartPagerFragmentFactory.INSTANCE;
        pagerCompanion.getClass();
        AbandonedCartPagerDetailsFragment fragment = (AbandonedCartPagerDetailsFragment) PagerFragment.Companion.newInstance(this.cartId, factory);
        // Sets the pager's list flag (arg_is_list: opened from the carts list) after creation. This flag and the
        // factory are what set it apart from AbandonedCartDetailsTabScreen.
        new ArgumentProperty<Object>("arg_is_list").setValue(fragment, Boolean.TRUE);
        return fragment;
    }
}
