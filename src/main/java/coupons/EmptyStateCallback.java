package coupons;

import kotlin.jvm.functions.Function0;

/**
 * Callback handed to the account tracker. It shows the presenter's search bar and returns null.
 */
public final class EmptyStateCallback implements Function0 {
    public final CouponListPresenter presenter;

    public EmptyStateCallback(CouponListPresenter couponListPresenter) {
        this.presenter = couponListPresenter;
    }

    @Override
    public final Object invoke() {
        this.presenter.view.showSearchBar();
        return null;
    }
}
