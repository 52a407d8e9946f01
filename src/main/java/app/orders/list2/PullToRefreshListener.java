/*
 * Handles a swipe-to-refresh gesture by logging a pull_to_refresh event under the tracker's screen
 * name, then asking the presenter's orders store to start syncing, reading both objects straight
 * off the presenter.
 */
package app.orders.list2;

import app.analytics6.LogSink;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.orders.list.OrdersListPresenter;

public final class PullToRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final OrdersListPresenter presenter;

    public PullToRefreshListener(OrdersListPresenter ordersListPresenter) {
        this.presenter = ordersListPresenter;
    }

    @Override
    public void onRefresh() {
        OrdersListPresenter ordersListPresenter = this.presenter;
        LogSink tracker = ordersListPresenter.tracker;
        tracker.logger.logEvent("pull_to_refresh", tracker.screenName);
        ordersListPresenter.ordersStore.startSyncing();
    }
}
