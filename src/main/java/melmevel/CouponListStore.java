/*
 * Paged source of DiscountCoupon items keyed by Long. Its shared instance pairs CouponDataSource
 * as pager with ActiveCouponOverviewFactory, whose fragments carry is_outstanding false.
 */
package melmevel;

import app.paging2.PagerSource;
import app.paging2.PagerSourceImpl;

import com.ecwid.android.data.melmevel.objects.DiscountCoupon;

public final class CouponListStore extends PagerSourceImpl<DiscountCoupon, Long> {

    public static final CouponListStore instance = new CouponListStore(CouponDataSource.instance, ActiveCouponOverviewFactory.instance);

    public CouponListStore(PagerSource.Pager pager, PagerSource.FragmentFactory fragmentFactory) {
        super(pager, fragmentFactory);
    }

}
