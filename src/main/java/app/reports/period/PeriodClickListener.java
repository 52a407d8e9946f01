/*
 * Click handler for one period row that hands the row's DatePreset to the adapter's
 * PeriodClickCallback.
 */
package app.reports.period;

import android.view.View;

import app.reports3.DatePreset;

public final class PeriodClickListener implements View.OnClickListener {
    public final PeriodListAdapter adapter;

    public final DatePreset period;

    public PeriodClickListener(PeriodListAdapter periodListAdapter, DatePreset datePreset) {
        this.adapter = periodListAdapter;
        this.period = datePreset;
    }

    @Override
    public final void onClick(View view) {
        // The preset was captured when the row was bound, so the callback receives that row's own
        // preset.
        adapter.binding.invoke(period);
    }
}
