package app.coupon.details;

import com.ecwid.android.melmevel.details.view.components.CouponLimitsView;

import app.melmevel.details.RegionSource;

/**
 * Holds only the RegionSource passed to the constructor; declares no listener methods of its own.
 */
public final class CouponLimitsFirstListener implements CouponLimitsView.LimitsListener {
    public final RegionSource limitsPresenter;

    public CouponLimitsFirstListener(RegionSource regionSource) {
        this.limitsPresenter = regionSource;
    }
}
