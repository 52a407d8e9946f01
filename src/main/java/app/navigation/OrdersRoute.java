/*
 * Cicerone fragment screen that creates a new OrdersFragment per navigation. Every instance shares
 * the class-name key, and a true getClearContainer makes the navigator replace the container's
 * contents.
 */
package app.navigation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.ecwid.android.ui.orders.OrdersFragment;

import com.github.terrakok.cicerone.androidx.FragmentScreen;

public final class OrdersRoute implements FragmentScreen {
    public OrdersRoute() {
    }

    @Override
    public Fragment createFragment(FragmentFactory fragmentManagerRef) {
        return new OrdersFragment();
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
