/*
 * Click listener that opens a ReportPeriodDialog over the store statistics fragment. The dialog
 * targets that fragment with request code 1, so results can be delivered back to it.
 */
package app.store.stats;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.ecwid.android.old.reports.view.ReportPeriodDialog;
import com.ecwid.android.ui.dashboard.storestatistics.StoreStatisticsFragment;

public final class ReportPeriodClickListener implements View.OnClickListener {
    public final StoreStatisticsFragment fragment;

    public ReportPeriodClickListener(StoreStatisticsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        FragmentManager fragmentManager = fragment.getFragmentManager();
        // A null manager means no dialog can be shown, so the click is ignored.
        if (fragmentManager == null) return;

        ReportPeriodDialog dialog = new ReportPeriodDialog();
        dialog.setTargetFragment(fragment, 1);
        dialog.show(fragmentManager, "ReportPeriodDialog");
    }
}
