/*
 * Navigation destination for the default customers list: a new CustomersListFragment with no
 * arguments, so it has none of the mode, request tag or source screen that CustomersListScreen
 * writes.
 */
package app.screens;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import app.callbacks4.ClassNamed;
import com.github.terrakok.cicerone.androidx.FragmentScreen;

import com.ecwid.android.customers.list.view.CustomersListFragment;

public final class CustomersListDefaultScreen implements FragmentScreen {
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
        CustomersListFragment.Companion.getClass();
        return new CustomersListFragment();
    }
}
