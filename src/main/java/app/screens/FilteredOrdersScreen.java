/*
 * Navigation screen that opens the filtered orders list with no arguments; it has no fields, so
 * every instance builds the same fragment.
 */
package app.screens;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.ecwid.android.ui.orders.filterorders.ui.FilteredOrdersListFragment;

import app.callbacks4.ClassNamed;
import navigation.FragmentScreen;

public final class FilteredOrdersScreen implements FragmentScreen {

    @Override
    public String getKey() {
        return ClassNamed.Names.classNameOf(this);
    }

    @Override
    public boolean isCacheable() {
        return true;
    }

    @Override
    public Fragment createFragment(FragmentFactory fragmentManagerRef) {
        // Each call creates a new fragment and leaves its arguments unset.
        return new FilteredOrdersListFragment();
    }
}
