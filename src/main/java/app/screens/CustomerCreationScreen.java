/*
 * Opens a fresh customer creation fragment with no arguments, in whatever mode the fragment uses
 * when none is given.
 */
package app.screens;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.ecwid.android.customers.creation.view.CustomerCreationFragment;
import com.github.terrakok.cicerone.androidx.FragmentScreen;

public final class CustomerCreationScreen implements FragmentScreen {
    @Override
    public final Fragment createFragment(FragmentFactory fragmentManager) {
        CustomerCreationFragment.Companion.getClass();
        return new CustomerCreationFragment();
    }

    @Override
    public final String getScreenKey() {
        return FragmentScreen.DefaultImpls.getScreenKey(this);
    }

    /**
     * The container is cleared for this screen too, so the fragment replaces what the container
     * held.
     */
    @Override
    public final boolean getClearContainer() {
        return true;
    }
}
