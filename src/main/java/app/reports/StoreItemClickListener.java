/*
 * Handles a click on a store report card by passing the card's type, captured when the card was
 * bound, to the adapter's callbacks function.
 */
package app.reports;

import android.view.View;

import app.reports.store.ReportsStoreUiData;

public final class StoreItemClickListener implements View.OnClickListener {
    public final ReportsStoreAdapter adapter;
    public final ReportsStoreUiData item;

    public StoreItemClickListener(ReportsStoreAdapter reportsStoreAdapter, ReportsStoreUiData reportsStoreUiData) {
        this.adapter = reportsStoreAdapter;
        this.item = reportsStoreUiData;
    }

    @Override
    public final void onClick(View view) {
        ReportsStoreAdapter reportsStoreAdapter = this.adapter;
        reportsStoreAdapter.callbacks.invoke(this.item.type);
    }
}
