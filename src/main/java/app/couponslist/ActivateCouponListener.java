/*
 * Sets a coupon picked in the list adapter to ACTIVE. The presenter's settingsLazy yields the
 * coupons view model, which also supplies the coroutine scope. A CouponSaveHandler is built from
 * the ACTIVE status, the view model, the coupon's id and the LIST screen, and its handle runs
 * inside a coroutine launched on that scope.
 */
package app.couponslist;

import actions.CouponSaveHandler;
import actions.CouponsViewModel;

import app.couponscreens.CouponScreens;

import com.ecwid.android.data.melmevel.objects.DiscountCoupon;
import com.ecwid.android.melmevel.couponslist.view.DiscountCouponsAdapter;

import coupons.CouponListPresenter;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ActivateCouponListener implements DiscountCouponsAdapter.OnCouponSelectedListener {
    public final CouponListPresenter presenter;

    public ActivateCouponListener(final CouponListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onCouponSelected(final DiscountCoupon coupon) {
        final CouponListPresenter listPresenter = this.presenter;
        final long couponId = coupon.couponId;
        final CouponsViewModel viewModel = listPresenter.settingsLazy.getValue();
        final CouponScreens.CouponScreen screen = CouponScreens.CouponScreen.LIST;
        final DiscountCoupon.CouponStatus status = DiscountCoupon.CouponStatus.ACTIVE;
        // Status and screen are fixed here, not taken
        // from the coupon.
        final CouponSaveHandler saveHandler = new CouponSaveHandler(status, viewModel, couponId, screen);
        // launch returns at once and the Job it returns is dropped, so onCouponSelected finishes
        // before the save does and nothing here sees its outcome.
        BuildersKt.launch(viewModel.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> saveHandler.handle(continuation));
    }
}
