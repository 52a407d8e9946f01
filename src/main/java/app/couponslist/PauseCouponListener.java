package app.couponslist;

import actions.CouponSaveHandler;
import actions.CouponsViewModel;

import app.couponscreens.CouponScreens;

import com.ecwid.android.data.melmevel.objects.DiscountCoupon;
import com.ecwid.android.melmevel.couponslist.view.MelmeVelAdapter;

import coupons.CouponListPresenter;

import kotlinx.coroutines.BuildersKt;

/**
 * Sets the selected coupon's status to PAUSED, with LIST as the originating screen.
 * ActivateCouponListener differs only in the status.
 */
public final class PauseCouponListener implements MelmeVelAdapter.OnCouponSelectedListener {
    public final CouponListPresenter presenter;

    public PauseCouponListener(final CouponListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onCouponSelected(final DiscountCoupon coupon) {
        final CouponListPresenter listPresenter = this.presenter;
        // Only the id, not the coupon object, reaches the save handler.
        final long couponId = coupon.couponId;
        final CouponsViewModel viewModel = listPresenter.settingsLazy.getValue();
        final CouponScreens.CouponScreen screen = CouponScreens.CouponScreen.LIST;
        final DiscountCoupon.CouponStatus status = DiscountCoupon.CouponStatus.PAUSED;
        // The trailing null is passed through as is. Status and screen are fixed here, not taken
        // from the coupon.
        final CouponSaveHandler saveHandler = new CouponSaveHandler(status, viewModel, couponId, screen, null);
        BuildersKt.d(viewModel.scope, null, null, saveHandler, 3);
    }
}
