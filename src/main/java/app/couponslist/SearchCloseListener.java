/*
 * When the search toolbar closes, clears the presenter's loadPending flag, which the search menu
 * item sets, updates the create button, resets search state and passes null to the paged list's
 * setQuery.
 */
package app.couponslist;

import com.ecwid.android.component.toolbar.SearchToolbar;

import coupons.CouponListPresenter;

public final class SearchCloseListener implements SearchToolbar.OnCloseListener {
    public final CouponListPresenter presenter;

    public SearchCloseListener(final CouponListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClose() {
        final CouponListPresenter listPresenter = this.presenter;
        listPresenter.loadPending = false;
        listPresenter.view.updateCreateButtonVisibility();
        listPresenter.view.resetSearchState();
        listPresenter.pagedList.setQuery(null);
    }
}
