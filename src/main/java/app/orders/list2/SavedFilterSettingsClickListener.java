/*
 * Click listener on a saved filter row's content container, holding the row's holder, the adapter
 * and the filter settings captured at bind time. A tap is routed by the SwipeLayout's open status,
 * and only the non-open case reaches the adapter's onApply handler. Each bind replaces this
 * listener, so the settings always belong to the row currently shown.
 */
package app.orders.list2;

import android.view.View;

import com.daimajia.swipe.SwipeLayout;
import com.ecwid.android.data.orders.objects.FilterStoreOrdersSettings;

public final class SavedFilterSettingsClickListener implements View.OnClickListener {
    public final SavedFiltersAdapter.SavedFilterViewHolder holder;
    public final SavedFiltersAdapter adapter;
    public final FilterStoreOrdersSettings settings;

    public SavedFilterSettingsClickListener(SavedFiltersAdapter.SavedFilterViewHolder savedFilterViewHolder, SavedFiltersAdapter savedFiltersAdapter, FilterStoreOrdersSettings filterStoreOrdersSettings) {
        this.holder = savedFilterViewHolder;
        this.adapter = savedFiltersAdapter;
        this.settings = filterStoreOrdersSettings;
    }

    @Override
    public void onClick(View view) {
        // An open swipe panel is closed first; otherwise the filter is applied
        if (this.holder.swipeLayout.getOpenStatus() == SwipeLayout.Status.Open) {
            this.holder.swipeLayout.c(true, true);
        } else {
            // Any status other than Open reaches this branch.
            this.adapter.onApply.invoke(this.settings);
        }
    }
}
