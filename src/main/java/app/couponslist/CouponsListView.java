package app.couponslist;

import app.paging.list.PagedListController;

import com.ecwid.android.data.melmevel.objects.DiscountCoupon;

/**
 * Operations the presenter calls on the list screen. submitCoupons fixes the item type of the
 * paged list to DiscountCoupon.
 */
public interface CouponsListView {
    void closeSearch();

    void clearSearchResults();

    String getSearchQuery();

    void hideEmptyState();

    void hideLoading();

    void hideSearchBar();

    boolean isSearchActive();

    void onSearchOpened();

    void openSearchResults();

    void refreshCoupons();

    void setSearchEnabled(final boolean enabled);

    void setSearchQuery(final String query);

    void showEmptyState();

    void showError();

    void onActionClick();

    void showSearchBar();

    void submitCoupons(final PagedListController<DiscountCoupon, ?> pagedList);
}
