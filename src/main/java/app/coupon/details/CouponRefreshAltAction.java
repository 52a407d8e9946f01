package app.coupon.details;

import com.ecwid.android.melmevel.details.view.DiscountCouponDetailsFragment;

import app.bootstrap.SdkBootstrap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Behaves like CouponRefreshAction: every call runs SdkBootstrap.initialize(), independent of the
 * held fragment.
 */
public final class CouponRefreshAltAction implements Function0 {
    public final DiscountCouponDetailsFragment fragment;

    public CouponRefreshAltAction(DiscountCouponDetailsFragment discountCouponDetailsFragment) {
        this.fragment = discountCouponDetailsFragment;
    }

    @Override
    public final Object invoke() {
        SdkBootstrap.initialize();
        return Unit.INSTANCE;
    }
}
