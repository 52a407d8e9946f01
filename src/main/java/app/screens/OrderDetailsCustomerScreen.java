/*
 * Opens the order details pager for one order, reached from a customer's details. The pager comes
 * from PagerFragment's factory with the String order id and the order pages singleton and is cast
 * to the order details pager. It then gets the customer id and a source screen name as extra
 * arguments.
 */
package app.screens;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import app.analytics.Screen2;
import com.ecwid.android.features.pager.fragment.PagerFragment;
import com.ecwid.android.ui.order.pager.OrderPagesProvider;
import com.ecwid.android.ui.order.pager.OrderDetailsPagerFragment;
import com.github.terrakok.cicerone.androidx.FragmentScreen;
import arguments.ArgumentProperty;

public final class OrderDetailsCustomerScreen implements FragmentScreen {
    public final long customerId;
    public final String orderId;

    /**
     * The order id comes first and the customer id second, the same order as in the coupon
     * variant. Swapping them would not compile because the types differ.
     */
    public OrderDetailsCustomerScreen(String orderId, long customerId) {
        this.orderId = orderId;
        this.customerId = customerId;
    }

    @Override
    public final Fragment createFragment(FragmentFactory fragmentManager) {
        OrderDetailsPagerFragment.Companion.getClass();
        PagerFragment.Companion companion = PagerFragment.Companion;
        OrderPagesProvider tab = OrderPagesProvider.INSTANCE;
        companion.getClass();
        OrderDetailsPagerFragment pagerFragment = (OrderDetailsPagerFragment) PagerFragment.Companion.newInstance(orderId, tab);
        new ArgumentProperty<Object>("arg_customer_id").setValue(pagerFragment, customerId);
        // The source name comes from Screen2.CUSTOMER_DETAILS, while the coupon tab screen
        // passes a literal. Both use the same static setter.
        new ArgumentProperty<Object>(OrderDetailsPagerFragment.ARG_SOURCE).setValue(pagerFragment, Screen2.CUSTOMER_DETAILS.getScreenName());
        return pagerFragment;
    }

    @Override
    public final String getScreenKey() {
        return FragmentScreen.DefaultImpls.getScreenKey(this);
    }

    @Override
    public final boolean getClearContainer() {
        return true;
    }
}
