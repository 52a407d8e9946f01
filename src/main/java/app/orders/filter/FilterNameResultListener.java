/*
 * Handles the fragment result that carries a name for the saved filter. It copies the presenter's
 * filter settings under the new name, stores them in OrdersModel.filterSettings, refreshes the
 * filtered orders list and sets the fragment's header title to the name. Results under any other
 * request key are ignored.
 */
package app.orders.filter;

import android.os.Bundle;

import com.ecwid.android.data.orders.objects.FilterStoreOrdersSettings;
import com.ecwid.android.ui.orders.filterorders.ui.FilteredOrdersListFragment;

import app.orders4.OrdersModel;
import filterorders.FilterOrdersPresenter;

public final class FilterNameResultListener implements androidx.fragment.app.FragmentResultListener {
    public final FilteredOrdersListFragment fragment;

    public FilterNameResultListener(FilteredOrdersListFragment filteredOrdersListFragment) {
        this.fragment = filteredOrdersListFragment;
    }

    @Override // androidx.fragment.app.FragmentResultListener
    public final void onFragmentResult(String requestKey, Bundle bundle) {
        FilteredOrdersListFragment.Companion companion = FilteredOrdersListFragment.Companion;
        // The hash comparison is only a quick precheck; equals decides the match, as a switch on
        // strings does.
        if (requestKey.hashCode() == -534687371 && requestKey.equals("request_to_get_filter_name")) {
            String string = bundle.getString("extra_filter_orders_name_filter");
            if (string == null) {
                // A missing name falls back to an empty string, which is then stored and shown as
                // the title.
                string = "";
            }
            FilterOrdersPresenter filterOrdersPresenter = this.fragment.presenter;
            FilterStoreOrdersSettings filterStoreOrdersSettings = filterOrdersPresenter.filterSettings;
            FilterStoreOrdersSettings copy = filterStoreOrdersSettings != null
                    ? filterStoreOrdersSettings.copy(string, filterStoreOrdersSettings.getStoreId(), filterStoreOrdersSettings.getSortOrdersSettings(), filterStoreOrdersSettings.getFilter())
                    : null;
            // Stored even when copy is null, which happens when the presenter has no settings yet.
            OrdersModel.filterSettings.set(copy);
            OrdersModel.filterOrdersList().refresh();
            // The title is set through the presenter's own fragment reference and is skipped when
            // that reference is null.
            FilteredOrdersListFragment filteredOrdersListFragment = filterOrdersPresenter.fragment;
            if (filteredOrdersListFragment != null) {
                filteredOrdersListFragment.setHeaderTitle(string);
            }
        }
    }
}
