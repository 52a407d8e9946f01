/*
 * Opens the entity orders list for one customer. createFragment passes the stored customer id and
 * the CUSTOMER type name to the fragment's factory method. The discount coupon variant differs
 * only in the type.
 */
package app.screens;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.ecwid.android.entityorders.view.EntityOrdersFragment;
import app.kind.EntityType;
import com.github.terrakok.cicerone.androidx.FragmentScreen;

public final class CustomerEntityOrdersScreen implements FragmentScreen {
    public final long customerId;

    public CustomerEntityOrdersScreen(long customerId) {
        this.customerId = customerId;
    }

    @Override
    public final Fragment createFragment(FragmentFactory fragmentManager) {
        // The type (by its constant's name) tells the fragment what the id belongs to.
        return EntityOrdersFragment.Companion.newInstance(customerId, EntityType.CUSTOMER.name());
    }

    /**
     * The key comes from the library default for FragmentScreen rather than from customerId.
     */
    @Override
    public final String getScreenKey() {
        return FragmentScreen.DefaultImpls.getScreenKey(this);
    }

    @Override
    public final boolean getClearContainer() {
        return true;
    }
}
