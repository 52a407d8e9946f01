/*
 * Navigation destination that builds the customer details pager for one customer id, with
 * CustomerDetailsPagerFragmentCreator as the pages source. It writes no further arguments, unlike
 * CustomerDetailsEditScreen, which uses a different factory and sets arg_is_list.
 */
package app.screens;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import app.callbacks4.ClassNamed;
import com.github.terrakok.cicerone.androidx.FragmentScreen;

import com.ecwid.android.customers.details.view.pager.CustomerDetailsPagerFragment;
import com.ecwid.android.customers.details.view.pager.CustomerDetailsPagerFragmentCreator;
import com.ecwid.android.features.pager.fragment.PagerFragment;

public final class CustomerDetailsTabScreen implements FragmentScreen {
    public final long customerId;

    public CustomerDetailsTabScreen(long customerId) {
        this.customerId = customerId;
    }

    @Override
    public String getScreenKey() {
        // Keyed by class name, so the customer id does not make instances distinct to navigation.
        return ClassNamed.Names.classNameOf(this);
    }

    @Override
    public boolean getClearContainer() {
        return true;
    }

    @Override
    public Fragment createFragment(FragmentFactory fragmentFactory) {
        CustomerDetailsPagerFragment.Companion.getClass();
        PagerFragment.Companion pagerCompanion = PagerFragment.Companion;
        // Boxed to Long for newInstance.
        Long id = this.customerId;
        CustomerDetailsPagerFragmentCreator factory = CustomerDetailsPagerFragmentCreator.INSTANCE;
        pagerCompanion.getClass();
        return (CustomerDetailsPagerFragment) PagerFragment.Companion.newInstance(id, factory);
    }
}
