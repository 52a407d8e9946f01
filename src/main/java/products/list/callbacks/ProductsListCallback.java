/*
 * Paging callbacks that refresh the product list held by the presenter. Both callbacks reload the
 * list fragment's adapter, and the scroll variant then moves the fragment's RecyclerView to the
 * first position.
 */
package products.list.callbacks;

import androidx.recyclerview.widget.RecyclerView;

import com.ecwid.android.products.list.view.ProductsListFragment;

import paging.PagingCallbacks;

public final class ProductsListCallback implements PagingCallbacks {
    public final ProductsListPresenter host;

    public ProductsListCallback(ProductsListPresenter host) {
        this.host = host;
    }

    @Override
    public final void onReloadAndScrollToTop() {
        // The presenter's fragment is read on each call and may be null when none is attached, and
        // then the reload is skipped.
        ProductsListFragment productsListFragment = this.host.listFragment;
        if (productsListFragment != null) {
            productsListFragment.reloadAdapter();
        }
        // The field is read again instead of reusing the earlier local, and when it is null the
        // scroll is skipped.
        ProductsListFragment productsListFragment2 = this.host.listFragment;
        if (productsListFragment2 != null) {
            RecyclerView recyclerView = productsListFragment2.recyclerView;
            // Position 0 is the top of the list, and the scroll is applied after the reload.
            recyclerView.scrollToPosition(0);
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
