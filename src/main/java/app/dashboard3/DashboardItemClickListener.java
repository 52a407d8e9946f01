/*
 * Click handler for one dashboard row: it keeps the adapter and the row's entry, and on click
 * passes that entry's type to the adapter's onItemClick.
 */
package app.dashboard3;

import android.view.View;

import reports.dashboard.ReportsDashboardUiData;

public final class DashboardItemClickListener implements View.OnClickListener {
    public final DashboardAdapter adapter;
    public final ReportsDashboardUiData item;

    public DashboardItemClickListener(DashboardAdapter adapter, ReportsDashboardUiData item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        adapter.onItemClick.invoke(item.type);
    }
}
