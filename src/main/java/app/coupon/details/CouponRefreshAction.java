/*
 * Zero-argument callback whose only effect is AnalyticsTracker.exit(); it returns Unit.
 */
package app.coupon.details;

import com.ecwid.android.melmevel.details.view.DiscountCouponDetailsFragment;

import app.api.AnalyticsTracker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The card's back arrow: closes the coupon editor screen.
 */
public final class CouponRefreshAction implements Function0 {
    public final DiscountCouponDetailsFragment fragment;

    public CouponRefreshAction(DiscountCouponDetailsFragment discountCouponDetailsFragment) {
        this.fragment = discountCouponDetailsFragment;
    }

    @Override
    public final Object invoke() {
        // Navigation goes through the tracker's static entry point, not through the fragment or
        // its presenter.
        AnalyticsTracker.exit();
        return Unit.INSTANCE;
    }
}
