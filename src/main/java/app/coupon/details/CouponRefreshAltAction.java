/*
 * Cancel callback: puts the presenter's previous coupon back as the current one, redraws it
 * through the presenter, then disposes the fragment's editor.
 */
package app.coupon.details;

import com.ecwid.android.melmevel.details.view.DiscountCouponDetailsFragment;

import app.melmevel.details.CouponPresenterState;
import app.melmevel.details.DiscountCouponDetailsPresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The editor's cancel: the coupon goes back to the one last loaded or saved, and the editor closes.
 */
public final class CouponRefreshAltAction implements Function0 {
    public final DiscountCouponDetailsFragment fragment;

    public CouponRefreshAltAction(DiscountCouponDetailsFragment discountCouponDetailsFragment) {
        this.fragment = discountCouponDetailsFragment;
    }

    @Override
    public final Object invoke() {
        DiscountCouponDetailsPresenter presenter = this.fragment.presenter;
        CouponPresenterState state = presenter.couponState;
        state.setCoupon(state.getPreviousCoupon());
        // When the restored coupon is null, the redraw is skipped but the editor still closes.
        if (state.getCoupon() != null) {
            presenter.showCoupon(state.getCoupon());
        }
        // Unlike the done callbacks, this disposes through the fragment directly, not the
        // presenter's nullable view, so no null check is needed.
        this.fragment.dispose();
        return Unit.INSTANCE;
    }
}
