package app.dashboard.today;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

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
    }
}
