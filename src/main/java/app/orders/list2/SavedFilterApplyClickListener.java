/*
 * Passes its saved filter settings to the adapter's onDelete handler on click. SavedFiltersAdapter
 * attaches it to the swipe panel's text view, so a tap on the revealed panel sends that filter to
 * onDelete.
 */
package app.orders.list2;

import android.view.View;

import com.ecwid.android.data.orders.objects.FilterStoreOrdersSettings;

public final class SavedFilterApplyClickListener implements View.OnClickListener {
    public final SavedFiltersAdapter adapter;
    public final FilterStoreOrdersSettings settings;

    public SavedFilterApplyClickListener(SavedFiltersAdapter savedFiltersAdapter, FilterStoreOrdersSettings filterStoreOrdersSettings) {
        this.adapter = savedFiltersAdapter;
        this.settings = filterStoreOrdersSettings;
    }

    @Override
    public void onClick(View view) {
        this.adapter.onDelete.invoke(this.settings);
    }
}
