/*
 * Swipe-to-refresh handler. It first logs a pull_to_refresh event under the presenter's screen
 * name, then starts a product sync through ProductsModel.
 */
package app.products.sync;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.product.sync.ProductsModel;
import products.list.callbacks.ProductsListPresenter;

public final class PullToRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final ProductsListPresenter owner;

    public PullToRefreshListener(ProductsListPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onRefresh() {
        owner.getTrackingName().logger.logEvent("pull_to_refresh", owner.getTrackingName().screenName);
        // Logging comes first, so the event is recorded even if starting the sync throws.
        ProductsModel.startSync();
    }
}
