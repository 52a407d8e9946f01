/*
 * Answers the search toolbar's voice-input callback by resetting the coupon list view's search
 * state; nothing else happens on that callback.
 */
package app.couponslist;

import com.ecwid.android.component.toolbar.SearchToolbar;

import coupons.CouponListPresenter;

public final class SearchBackListener implements SearchToolbar.OnVoiceInputListener {
    public final CouponListPresenter presenter;

    public SearchBackListener(final CouponListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onVoiceInput() {
        this.presenter.view.resetSearchState();
    }
}
