/*
 * Turns a paged DiscountCoupon into a DiscountCouponOverviewFragment whose arguments hold the
 * coupon id under coupon_id and is_outstanding set to true. It matches ActiveCouponOverviewFactory
 * except for that flag, and it exposes one shared instance.
 */
package melmevel;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.paging2.PagerSource;

import com.ecwid.android.data.melmevel.objects.DiscountCoupon;
import com.ecwid.android.melmevel.discountcoupon.view.DiscountCouponOverviewFragment;

public final class OutstandingCouponOverviewFactory implements PagerSource.FragmentFactory {

    public static final OutstandingCouponOverviewFactory instance = new OutstandingCouponOverviewFactory();

    @Override
    public final Fragment createFragment(Object obj) {
        // Items arrive as Object, so anything other than a DiscountCoupon throws
        // ClassCastException before a fragment is built.
        DiscountCoupon item = (DiscountCoupon) obj;

        final DiscountCouponOverviewFragment discountCouponOverviewFragment = new DiscountCouponOverviewFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("coupon_id", item.couponId);
        bundle.putBoolean("is_outstanding", true);
        discountCouponOverviewFragment.setArguments(bundle);
        return discountCouponOverviewFragment;
    }

}
