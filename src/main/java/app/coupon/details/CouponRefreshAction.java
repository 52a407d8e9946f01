package app.coupon.details;

import com.ecwid.android.melmevel.details.view.DiscountCouponDetailsFragment;

import app.bootstrap.SdkBootstrap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Refresh callback: each call only runs SdkBootstrap.initialize(); the held fragment plays no
 * part.
 */
public final class CouponRefreshAction implements Function0 {
    public final DiscountCouponDetailsFragment fragment;

    public CouponRefreshAction(DiscountCouponDetailsFragment discountCouponDetailsFragment) {
        this.fragment = discountCouponDetailsFragment;
    }

    @Override
    public final Object invoke() {
        SdkBootstrap.initialize();
        return Unit.INSTANCE;
    }
}
