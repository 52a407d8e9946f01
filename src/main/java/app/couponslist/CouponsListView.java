package app.couponslist;

import app.paging.list.PagedListController;

import com.ecwid.android.data.melmevel.objects.DiscountCoupon;

/**
 * Operations the presenter calls on the list screen. bindCoupons fixes the item type of the
 * paged list to DiscountCoupon.
 */
public interface CouponsListView {
    void resetSearchState();

    void showLoadingState();

    String getSearchQuery();

    void showEmpty();

    void showSearchEmpty();

    boolean isSearchOpen();

    void resetToolbar();

    void hideCreateButton();

    void reloadData();

    void setFeatureStubVisible(final boolean visible);

    void setSearchQuery(final String query);

    void hideRefreshing();

    void showContent();

    void showUpgradeDialog();

    void updateCreateButtonVisibility();

    void bindCoupons(final PagedListController<DiscountCoupon, ?> pagedList);
}
