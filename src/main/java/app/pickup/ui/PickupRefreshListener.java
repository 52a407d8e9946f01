/*
 * Turns a swipe-to-refresh gesture into a Refresh action sent to the fragment's presenter, which
 * is looked up again on each refresh.
 */
package app.pickup.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ecwid.android.ui.order.zenrifen.view.PickupScheduleFragment;

import zenrifen.PickupScheduleAction;

public final class PickupRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final PickupScheduleFragment fragment;

    public PickupRefreshListener(final PickupScheduleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        fragment.getPresenter().onAction(PickupScheduleAction.Refresh.INSTANCE);
    }
}
