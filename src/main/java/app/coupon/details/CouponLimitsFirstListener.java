package app.coupon.details;

import com.ecwid.android.melmevel.details.view.components.CouponLimitsView;

import app.melmevel.details.DiscountCouponDetailsPresenter;

/**
 * Hands a picked uses limit to the coupon presenter's limits listener passed to the constructor.
 */
public final class CouponLimitsFirstListener implements CouponLimitsView.UsesLimitSelectionListener {
    public final DiscountCouponDetailsPresenter.LimitsListener limitsPresenter;

    public CouponLimitsFirstListener(DiscountCouponDetailsPresenter.LimitsListener regionSource) {
        this.limitsPresenter = regionSource;
    }
}
