/*
 * Navigation destination that builds the customer details pager for one customer id through
 * PagerFragment.Companion.newInstance with CustomerDetailsPagerFragmentFactory, then writes the
 * arg_is_list argument onto the new fragment. The key is the class name, the container is cleared,
 * and the fragmentFactory passed in is not used.
 */
package app.screens;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import app.callbacks4.ClassNamed;
import com.github.terrakok.cicerone.androidx.FragmentScreen;

import com.ecwid.android.customers.details.view.pager.CustomerDetailsPagerFragment;
import com.ecwid.android.customers.details.view.pager.CustomerDetailsPagerFragmentFactory;
import com.ecwid.android.features.pager.fragment.PagerFragment;

import arguments.ArgumentProperty;

public final class CustomerDetailsEditScreen implements FragmentScreen {
    public final long customerId;

    public CustomerDetailsEditScreen(long customerId) {
        this.customerId = customerId;
    }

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
        CustomerDetailsPagerFragment.Companion.getClass();
        PagerFragment.Companion pagerCompanion = PagerFragment.Companion;
        // The primitive id is boxed to Long before it reaches newInstance.
        Long id = this.customerId;
        CustomerDetailsPagerFragmentFactory factory = CustomerDetailsPagerFragmentFactory.INSTANCE;
        pagerCompanion.getClass();
        // Creation has to come first, because the argument write needs the fragment instance as
        // its target.
        CustomerDetailsPagerFragment fragment = (CustomerDetailsPagerFragment) PagerFragment.Companion.newInstance(id, factory);
        // Sets the pager's list flag (arg_is_list: opened from the customers list) after creation. This flag and the
        // factory are what set it apart from CustomerDetailsTabScreen.
        new ArgumentProperty<Object>("arg_is_list").setValue(fragment, Boolean.TRUE);
        return fragment;
    }
}
