/*
 * Navigation destination for the abandoned carts list: a new AbandonedCartsListFragment with no
 * arguments, keyed by class name and set to clear the container.
 */
package app.screens;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import app.callbacks4.ClassNamed;
import com.github.terrakok.cicerone.androidx.FragmentScreen;

import com.ecwid.android.prilera.view.AbandonedCartsListFragment;

public final class AbandonedCartsListScreen implements FragmentScreen {
    @Override
    public String getScreenKey() {
        return ClassNamed.Names.classNameOf(this);
    }

    @Override
    public boolean getClearContainer() {
        return true;
    }

    @Override
    public Fragment createFragment(FragmentFactory fragmentFactory) {
        // Ignores fragmentFactory and builds the fragment directly.
        return new AbandonedCartsListFragment();
    }
}
