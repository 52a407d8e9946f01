package app.coupon.details;

import com.ecwid.android.melmevel.details.view.components.CouponLimitsView;

import app.melmevel.details.RegionSource;

/**
 * LimitsCallback counterpart that keeps only the RegionSource passed to the constructor.
 */
public final class CouponLimitsSecondListener implements CouponLimitsView.LimitsCallback {
    public final RegionSource limitsPresenter;

    public CouponLimitsSecondListener(RegionSource regionSource) {
        this.limitsPresenter = regionSource;
    }
}
