package coupons;

import kotlin.jvm.functions.Function0;

/**
 * Callback handed to the account tracker. It updates the screen's create button and returns null.
 */
public final class EmptyStateCallback implements Function0 {
    public final CouponListPresenter presenter;

    public EmptyStateCallback(CouponListPresenter couponListPresenter) {
        this.presenter = couponListPresenter;
    }

    @Override
    public final Object invoke() {
        this.presenter.view.updateCreateButtonVisibility();
        return null;
    }
}
