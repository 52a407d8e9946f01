/*
 * Paging callbacks that only reload the adapter of the presenter's list fragment;
 * onReloadAndScrollToTop behaves the same as onReload and leaves the scroll position alone.
 */
package products.list.callbacks;

import com.ecwid.android.products.list.view.ProductsListFragment;

import paging.PagingCallbacks;

public final class ProductsListCallback2 implements PagingCallbacks {
    public final ProductsListPresenter host;

    public ProductsListCallback2(ProductsListPresenter host) {
        this.host = host;
    }

    @Override
    public final void onReloadAndScrollToTop() {
        // Nothing happens when the presenter has no list fragment attached.
        ProductsListFragment productsListFragment = this.host.listFragment;
        if (productsListFragment != null) {
            productsListFragment.reloadAdapter();
        }
    }

    @Override
    public final void onReload() {
        ProductsListFragment productsListFragment = this.host.listFragment;
        if (productsListFragment != null) {
            productsListFragment.reloadAdapter();
        }
    }
}
