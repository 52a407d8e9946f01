/*
 * Routes a click by kind to one of three actions. Kind 0 sends the filter selection screen's type
 * and selected items back as a fragment result, then tracks the event. Kind 1 starts a bulk print
 * of the selected orders: it shows a toast when too many orders are selected or the network is
 * down, and otherwise posts a progress screen with the print data. Any other kind starts the QR
 * code scanner for a result from the splash activity.
 */
package app.orders.filter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;


import com.ecwid.android.ui.WhiteLabelSplashActivity;
import com.ecwid.android.ui.orders.filterorders.ui.FilterOrdersSelectionFragment;
import com.ecwid.android.ui.orders.selectorders.orderslist.SelectOrdersListFragment;
import com.ecwid.android.ui.orders.selectorders.progress.data.SelectOrdersListProgressData;
import com.ecwid.android.ui.scanner.qr.QrCodeScannerActivity;

import java.util.List;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;

import app.api.AnalyticsTracker;
import androidx.core.os.BundleKt;
import app.orders5.OrderBulkAction;
import app.orders5.OrderSelectionPresenter;
import progress.SelectOrdersProgressScreen;
import com.ionos.ecommerce.R;
import app.ui.window.NetworkUtils;
import app.ui.window.UiMessages;

public final class SelectionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public SelectionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object target = this.target;
        switch (this.kind) {
            case 0:
                {
                    FilterOrdersSelectionFragment.Companion companion = FilterOrdersSelectionFragment.Companion;
                    Pair[] pairs = new Pair[2];
                    FilterOrdersSelectionFragment fragment = (FilterOrdersSelectionFragment) target;
                    // These keys are the ones MultiResultListener reads, so the receiving screen
                    // can tell which filter field the list belongs to.
                    pairs[0] = TuplesKt.to("filter_orders_selection_extra_type", fragment.getSelectionType());
                    pairs[1] = TuplesKt.to("filter_orders_selection_extra_data", fragment.getViewModel().selectedItems);
                    Bundle bundle = BundleKt.bundleOf(pairs);
                    // Delivered through the parent fragment manager, so it reaches listeners
                    // registered there under this request key.
                    fragment.getParentFragmentManager().setFragmentResult("filter_orders_selection_request_data_key", bundle);
                    AnalyticsTracker.INSTANCE.getClass();
                    AnalyticsTracker.track();
                    return;
                }
            case 1:
                {
                    SelectOrdersListFragment.Companion companion = SelectOrdersListFragment.Companion;
                    SelectOrdersListFragment fragment = (SelectOrdersListFragment) target;
                    // The limit check comes before the network check, so an oversized selection is
                    // reported even when offline.
                    if (fragment.getPresenter().exceedsSelectionLimit()) {
                        UiMessages.showToast(fragment.getResourceProvider().getStringWithArgs(R.string.OrderList_MassUpdate_TooMuchSelected_Tooltip, new Pair("ordersNumber", 50)));
                    } else if (!NetworkUtils.isNetworkConnected(fragment.requireContext())) {
                        UiMessages.showToast(fragment.getString(R.string.error_network_absent));
                    } else {
                        OrderSelectionPresenter presenter = fragment.getPresenter();
                        SelectOrdersListFragment selectOrdersListFragment = presenter.fragment;
                        // Nothing is posted when the presenter has no fragment or the fragment has
                        // no screen name.
                        if (selectOrdersListFragment != null) {
                            String screenName = selectOrdersListFragment.getScreenName();
                            if (screenName != null) {
                                // The selected orders are copied into a new list, so the progress
                                // data does not follow later changes to the selection.
                                List list = CollectionsKt.toList(presenter.selectedOrders);
                                OrderBulkAction action = OrderBulkAction.PRINT;
                                SelectOrdersListFragment titleFragment = presenter.fragment;
                                String title;
                                if (titleFragment != null) {
                                    title = titleFragment.getArgDefaultTitle();
                                } else {
                                    title = null;
                                }
                                // A missing default title becomes an empty string.
                                String defaultTitle = title == null ? "" : title;
                                SelectOrdersListProgressData data = new SelectOrdersListProgressData(list, action, screenName, defaultTitle,
                                        null, null, false);
                                AnalyticsTracker tracker = AnalyticsTracker.INSTANCE;
                                SelectOrdersProgressScreen progressAction = new SelectOrdersProgressScreen(data);
                                tracker.getClass();
                                AnalyticsTracker.post(progressAction);
                            }
                        }
                    }
                    return;
                }
            default:
                {
                    WhiteLabelSplashActivity activity = (WhiteLabelSplashActivity) target;
                    activity.getClass();
                    // Request code 101 identifies this request when the result comes back to the
                    // activity.
                    activity.startActivityForResult(new Intent(activity, QrCodeScannerActivity.class), 101);
                    return;
                }
        }
    }
}
