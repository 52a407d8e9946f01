/*
 * Opens the discount coupon pager on its overview tab for one coupon and marks it as a list.
 * createFragment gets the pager from PagerFragment's factory with the boxed id and the tab
 * singleton and casts it to the coupon pager type. It then sets two extra arguments on it.
 */
package app.screens;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.ecwid.android.melmevel.discountcoupon.view.pager.DiscountCouponOverviewTab;
import com.ecwid.android.melmevel.discountcoupon.view.pager.DiscountCouponPagerOverviewFragment;
import com.ecwid.android.features.pager.fragment.PagerFragment;
import com.github.terrakok.cicerone.androidx.FragmentScreen;
import arguments.ArgumentProperty;

public final class DiscountCouponOverviewPagerScreen implements FragmentScreen {
    public final long couponId;
    /**
     * Fixed at false by the only constructor, so the is_outstanding argument from this screen is
     * always false.
     */
    public final boolean expanded;

    public DiscountCouponOverviewPagerScreen(long couponId) {
        this.couponId = couponId;
        this.expanded = false;
    }

    @Override
    public final Fragment createFragment(FragmentFactory fragmentManager) {
        DiscountCouponPagerOverviewFragment.Companion.getClass();
        PagerFragment.Companion companion = PagerFragment.Companion;
        Long id = couponId;
        DiscountCouponOverviewTab tab = DiscountCouponOverviewTab.INSTANCE;
        companion.getClass();
        // The cast expects the factory to return the coupon pager type for this tab. If it
        // returned another PagerFragment, this line would throw ClassCastException.
        DiscountCouponPagerOverviewFragment pagerFragment = (DiscountCouponPagerOverviewFragment) PagerFragment.Companion.newInstance(id, tab);
        new ArgumentProperty<Object>("is_outstanding").setValue(pagerFragment, expanded);
        new ArgumentProperty<Object>("arg_is_list").setValue(pagerFragment, Boolean.TRUE);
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
