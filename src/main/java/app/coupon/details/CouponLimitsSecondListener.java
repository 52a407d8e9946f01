package app.coupon.details;

import com.ecwid.android.melmevel.details.view.components.CouponLimitsView;

import app.melmevel.details.DiscountCouponDetailsPresenter;

/**
 * Hands a picked customer type to the coupon presenter's limits listener passed to the constructor.
 */
public final class CouponLimitsSecondListener implements CouponLimitsView.CustomerTypeSelectionListener {
    public final DiscountCouponDetailsPresenter.LimitsListener limitsPresenter;

    public CouponLimitsSecondListener(DiscountCouponDetailsPresenter.LimitsListener regionSource) {
        this.limitsPresenter = regionSource;
    }
}
