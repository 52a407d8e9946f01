/*
 * Turns a paged DiscountCoupon item into a DiscountCouponOverviewFragment whose arguments hold the
 * coupon id under coupon_id and is_outstanding set to false. Its one shared instance is the
 * fragment factory of CouponListStore.
 */
package melmevel;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.paging2.PagerSource;

import com.ecwid.android.data.melmevel.objects.DiscountCoupon;
import com.ecwid.android.melmevel.discountcoupon.view.DiscountCouponOverviewFragment;

public final class ActiveCouponOverviewFactory implements PagerSource.FragmentFactory {

    public static final ActiveCouponOverviewFactory instance = new ActiveCouponOverviewFactory();

    @Override
    public final Fragment createFragment(Object obj) {
        // The pager passes items as Object, so any value other than a DiscountCoupon throws
        // ClassCastException here.
        DiscountCoupon item = (DiscountCoupon) obj;

        final DiscountCouponOverviewFragment discountCouponOverviewFragment = new DiscountCouponOverviewFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("coupon_id", item.couponId);
        bundle.putBoolean("is_outstanding", false);
        discountCouponOverviewFragment.setArguments(bundle);
        return discountCouponOverviewFragment;
    }

}
