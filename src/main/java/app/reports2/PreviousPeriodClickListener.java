/*
 * Click handler that steps a report back one period with PREV_PERIOD. A CUSTOM selection reloads
 * through loadReports. Every other period reloads through loadCustomPeriod, using the selected
 * period, the comparison period and the last update time read from the current state.
 */
package app.reports2;

import android.view.View;

import app.reports3.PeriodOffset;
import reports2.LoadingMode;
import app.reports3.ReportsPeriod;
import app.search.ButtonBinder;

import com.ecwid.android.impl.common.ui.ReportDetailsBaseFragment;

public final class PreviousPeriodClickListener implements View.OnClickListener {
    public final ReportDetailsBaseFragment fragment;

    public PreviousPeriodClickListener(ReportDetailsBaseFragment reportDetailsBaseFragment) {
        this.fragment = reportDetailsBaseFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ButtonBinder.bind(view);
        ReportsViewModel viewModel = this.fragment.getViewModel2();
        // getClass throws NullPointerException if the view model is null, before the swipe is
        // tracked. The result is discarded.
        viewModel.getClass();
        PeriodOffset periodOffset = PeriodOffset.PREV_PERIOD;
        // The move counts as a swipe; the CUSTOM branch passes the offset on to the load.
        viewModel.trackSwipe(periodOffset);
        ReportsPeriod reportsPeriod = ((ReportDetailsState) viewModel.getState()).getSelectedPeriod();
        switch (reportsPeriod) {
            case CUSTOM:
                viewModel.loadReports(periodOffset, false, true, LoadingMode.PROGRESS_BAR);
                break;
            default:
                // Apart from the offset, this matches the next-period branch of
                // PeriodNavigationClickListener, so both directions load the same way.
                viewModel.loadCustomPeriod(((ReportDetailsState) viewModel.getState()).getSelectedPeriod(), ((ReportDetailsState) viewModel.getState()).getSelectedComparisonPeriod(), ((ReportDetailsState) viewModel.getState()).getData().getLastUpdatedMillis(), false, periodOffset, true, LoadingMode.PROGRESS_BAR);
                break;
        }
    }
}
