/*
 * Answers a swipe-to-refresh gesture by calling start() on the coupons view model the presenter
 * holds in settingsLazy.
 */
package app.couponslist;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import coupons.CouponListPresenter;

public final class CouponRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final CouponListPresenter presenter;

    public CouponRefreshListener(final CouponListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onRefresh() {
        this.presenter.settingsLazy.getValue().start();
    }
}
