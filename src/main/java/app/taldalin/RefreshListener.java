/*
 * Pull-to-refresh handler that starts both the AbandonedCartSync sync and the shared OrdersModel
 * sync on each refresh; the presenter's sync is only null-checked.
 */
package app.taldalin;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ralrelio.AbandonedCartSync;
import app.cartslist.AbandonedCartsController;
import app.orders4.OrdersModel;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final AbandonedCartsController presenter;

    public RefreshListener(AbandonedCartsController presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onRefresh() {
        presenter.sync.getClass();
        AbandonedCartSync.startSync();
        OrdersModel.instance.startSyncing();
    }

}
