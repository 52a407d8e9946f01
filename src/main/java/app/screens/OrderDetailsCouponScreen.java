/*
 * Opens the order details pager for one order, reached from a coupon. createFragment asks
 * PagerFragment's factory for a pager with the String order id and the order pages singleton and
 * casts it to the order details pager. It then records the coupon id and a fixed source label.
 */
package app.screens;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.ecwid.android.features.pager.fragment.PagerFragment;
import com.ecwid.android.ui.order.pager.OrderPagesProvider;
import com.ecwid.android.ui.order.pager.OrderDetailsPagerFragment;
import com.github.terrakok.cicerone.androidx.FragmentScreen;
import arguments.ArgumentProperty;

public final class OrderDetailsCouponScreen implements FragmentScreen {
    /**
     * Written to arg_coupon_id after the pager is built, so it sits beside the order id given to
     * the factory.
     */
    public final long couponId;
    public final String orderId;

    public OrderDetailsCouponScreen(String orderId, long couponId) {
        this.orderId = orderId;
        this.couponId = couponId;
    }

    @Override
    public final Fragment createFragment(FragmentFactory fragmentManager) {
        OrderDetailsPagerFragment.Companion.getClass();
        PagerFragment.Companion companion = PagerFragment.Companion;
        OrderPagesProvider tab = OrderPagesProvider.INSTANCE;
        companion.getClass();
        OrderDetailsPagerFragment pagerFragment = (OrderDetailsPagerFragment) PagerFragment.Companion.newInstance(orderId, tab);
        new ArgumentProperty<Object>("arg_coupon_id").setValue(pagerFragment, couponId);
        // The source key is a constant on the pager class, while the value here is a literal.
        new ArgumentProperty<Object>(OrderDetailsPagerFragment.ARG_SOURCE).setValue(pagerFragment, "coupon_details");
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
