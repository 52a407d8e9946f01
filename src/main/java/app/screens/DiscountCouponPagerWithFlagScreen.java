/*
 * Opens the discount coupon pager on its overview tab for one coupon, with the outstanding flag
 * set. createFragment builds the pager through PagerFragment's factory using the boxed coupon id
 * and the tab singleton. It casts the result and writes one more argument before returning it.
 */
package app.screens;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.ecwid.android.melmevel.discountcoupon.view.pager.DiscountCouponOverviewTab;
import com.ecwid.android.melmevel.discountcoupon.view.pager.DiscountCouponPagerOverviewFragment;
import com.ecwid.android.features.pager.fragment.PagerFragment;
import com.github.terrakok.cicerone.androidx.FragmentScreen;
import arguments.ArgumentProperty;

public final class DiscountCouponPagerWithFlagScreen implements FragmentScreen {
    public final long couponId;

    public DiscountCouponPagerWithFlagScreen(long couponId) {
        this.couponId = couponId;
    }

    @Override
    public final Fragment createFragment(FragmentFactory fragmentManager) {
        DiscountCouponPagerOverviewFragment.Companion.getClass();
        PagerFragment.Companion companion = PagerFragment.Companion;
        // The same factory is also called with a String order id elsewhere, so the id goes in as a
        // boxed object.
        Long id = couponId;
        DiscountCouponOverviewTab tab = DiscountCouponOverviewTab.INSTANCE;
        companion.getClass();
        // Unlike the overview pager screen, this screen sets no arg_is_list argument.
        DiscountCouponPagerOverviewFragment pagerFragment = (DiscountCouponPagerOverviewFragment) PagerFragment.Companion.newInstance(id, tab);
        // This is always TRUE here, while the overview pager screen sends its own flag. This flag
        // is the difference between the two.
        new ArgumentProperty<Object>("is_outstanding").setValue(pagerFragment, Boolean.TRUE);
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
