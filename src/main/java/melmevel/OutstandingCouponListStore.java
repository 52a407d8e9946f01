/*
 * Paged source of DiscountCoupon items keyed by Long. Unlike CouponListStore it has no shared
 * instance, so callers supply the pager and the fragment factory.
 */
package melmevel;

import app.paging2.PagerSource;
import app.paging2.PagerSourceImpl;

import com.ecwid.android.data.melmevel.objects.DiscountCoupon;

public final class OutstandingCouponListStore extends PagerSourceImpl<DiscountCoupon, Long> {
    public OutstandingCouponListStore(PagerSource.Pager pager, PagerSource.FragmentFactory fragmentFactory) {
        super(pager, fragmentFactory);
    }
}
