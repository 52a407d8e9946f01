package app.coupon.details;

import com.ecwid.android.melmevel.details.view.DiscountCouponDetailsFragment;

import app.melmevel.details.DiscountCouponDetailsPresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The editor's done: closes the editor and the keyboard if a view is set, then reports a form change.
 */
public final class CouponResetAction implements Function0 {
    public final DiscountCouponDetailsFragment fragment;

    public CouponResetAction(DiscountCouponDetailsFragment discountCouponDetailsFragment) {
        this.fragment = discountCouponDetailsFragment;
    }

    @Override
    public final Object invoke() {
        DiscountCouponDetailsPresenter presenter = this.fragment.presenter;
        CouponDetailsView view = presenter.view;
        if (view != null) {
            view.dispose();
        }
        // Runs even with no view attached, so the presenter always hears of the change.
        presenter.onFormChanged();
        return Unit.INSTANCE;
    }
}
