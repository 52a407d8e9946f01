/*
 * Cached list of DiscountCoupon entities keyed by Long, built on a PagedListController. The shared
 * instance takes couponsPager from the CouponsViewModel resolved through KoinInjection, and
 * CouponIdExtractor supplies each coupon's key.
 */
package melmevel;

import app.paging.CachedEntityList;
import app.paging.list.PagedListController;

import com.ecwid.android.data.melmevel.objects.DiscountCoupon;

import actions.CouponsViewModel;

import query.CouponQuery;

import injection.KoinInjection;

import kotlin.jvm.functions.Function1;

public final class CouponDataSource extends CachedEntityList<DiscountCoupon, Long, CouponQuery> {

    /**
     * Resolution runs during class initialization, which touching CouponListStore.instance also
     * triggers.
     */
    public static final CouponDataSource instance = new CouponDataSource(((CouponsViewModel) KoinInjection.resolve(CouponsViewModel.class, null, 6)).couponsPager, CouponIdExtractor.instance);

    public CouponDataSource(PagedListController pagedListController, Function1 getId) {
        super(pagedListController, getId);
    }

}
