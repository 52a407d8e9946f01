/*
 * Click handler that reloads a report for the current period, ending at the present moment. It
 * clears the view model's history and takes the selected period and the comparison period from the
 * current state. It then requests a progress-bar load anchored at the current time.
 */
package app.reports2;

import android.view.View;

import app.search.ButtonBinder;
import app.reports3.PeriodOffset;
import reports2.LoadingMode;

import com.ecwid.android.impl.common.ui.ReportDetailsBaseFragment;

public final class CurrentPeriodClickListener implements View.OnClickListener {
    public final ReportDetailsBaseFragment fragment;

    public CurrentPeriodClickListener(ReportDetailsBaseFragment reportDetailsBaseFragment) {
        this.fragment = reportDetailsBaseFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ButtonBinder.bind(view);
        ReportsViewModel viewModel = this.fragment.getViewModel2();
        viewModel.clearHistory();
        // Integer division drops the remainder, so 12999 ms becomes 12 s.
        long toEpochSecond = System.currentTimeMillis() / 1000L;
        viewModel.loadCustomPeriod(((ReportDetailsState) viewModel.getState()).getSelectedPeriod(), ((ReportDetailsState) viewModel.getState()).getSelectedComparisonPeriod(), toEpochSecond, false, PeriodOffset.CURRENT_PERIOD, true, LoadingMode.PROGRESS_BAR);
    }
}
