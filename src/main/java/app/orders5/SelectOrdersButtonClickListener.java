/*
 * Handles a click on the select-orders button. It shows a toast and stops when the presenter
 * reports too many selected orders or the device has no network connection. Otherwise it opens a
 * SelectOrdersProgressScreen through AnalyticsTracker.track, built from a snapshot of the selected
 * orders, the SHARE action, the fragment's screen name and its default title.
 */
package app.orders5;

import android.view.View;

import com.ecwid.android.ui.orders.selectorders.orderslist.SelectOrdersListFragment;
import com.ecwid.android.ui.orders.selectorders.progress.data.SelectOrdersListProgressData;

import app.api.AnalyticsTracker;
import progress.SelectOrdersProgressScreen;
import com.ionos.ecommerce.R;
import app.ui.window.NetworkUtils;
import app.ui.window.UiMessages;

import java.util.List;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;

public final class SelectOrdersButtonClickListener implements View.OnClickListener {
    public final SelectOrdersListFragment fragment;

    public SelectOrdersButtonClickListener(SelectOrdersListFragment selectOrdersListFragment) {
        this.fragment = selectOrdersListFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SelectOrdersListFragment selectOrdersListFragment = this.fragment;
        if (selectOrdersListFragment.getPresenter().exceedsSelectionLimit()) {
            // The tooltip is filled with ordersNumber set to the literal 50.
            String stringE = selectOrdersListFragment.getResourceProvider().getStringWithArgs(R.string.OrderList_MassUpdate_TooMuchSelected_Tooltip, TuplesKt.to("ordersNumber", 50));
            UiMessages.showToast(stringE);
            return;
        }
        // The network is checked only after the limit, so when both checks fail only the limit
        // toast is shown.
        if (!NetworkUtils.isNetworkConnected(selectOrdersListFragment.requireContext())) {
            String string = selectOrdersListFragment.getString(R.string.error_network_absent);
            UiMessages.showToast(string);
            return;
        }
        OrderSelectionPresenter presenter = selectOrdersListFragment.getPresenter();
        SelectOrdersListFragment presenterFragment = presenter.fragment;
        // If the presenter has no fragment or the screen name is null, the click does nothing and
        // shows no toast.
        if (presenterFragment != null) {
            String screenName = presenterFragment.getScreenName();
            if (screenName != null) {
                // toList copies the selection, so later changes to presenter.selectedOrders do not
                // change the data passed to the screen.
                List orders = CollectionsKt.toList(presenter.selectedOrders);
                OrderBulkAction orderBulkAction = OrderBulkAction.SHARE;
                SelectOrdersListFragment titleFragment = presenter.fragment;
                String defaultTitle = titleFragment != null ? titleFragment.getArgDefaultTitle() : null;
                // A missing default title becomes an empty string, so the progress data never gets
                // null here.
                String argDefaultTitle = defaultTitle == null ? "" : defaultTitle;
                SelectOrdersListProgressData fragmentData = new SelectOrdersListProgressData(orders, orderBulkAction, screenName, argDefaultTitle, null, null, false);
                AnalyticsTracker.track(new SelectOrdersProgressScreen(fragmentData));
            }
        }
    }
}
