package app.dashboard.today;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.orders4.OrdersModel;
import app.profile3.AccountSettingsManager;

import com.ecwid.android.ui.dashboard.today.TodayFragment;

import java.util.Objects;

/**
 * Swipe-to-refresh handler for the Today screen.
 */
public final class TodayRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final TodayFragment fragment;

    public TodayRefreshListener(TodayFragment todayFragment) {
        this.fragment = todayFragment;
    }

    @Override
    public final void onRefresh() {
        TodayPresenter todayPresenter = this.fragment.presenter;
        // The flag is set first, so it is already true when events are resubscribed and the store
        // refreshes.
        todayPresenter.setPendingPaywallCheck(true);
        todayPresenter.subscribeToEvents();
        TodayStateHolder dashboardStore = todayPresenter.getStore();
        Objects.requireNonNull(dashboardStore);
        dashboardStore.refresh();
        // The orders (which the stats count) and the settings are loaded afresh from the server; the settings' event stops
        // the spinner and, the flag being set, reloads the reports.
        OrdersModel.instance.startSyncing();
        AccountSettingsManager.INSTANCE.reload();
    }
}
