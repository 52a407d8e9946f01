package app.reports2;

import android.view.View;

import app.reports3.PeriodOffset;
import app.reports3.ReportsPeriod;
import app.search.ButtonBinder;

import com.ecwid.android.impl.common.ui.ReportDetailsBaseFragment;

/**
 * Steps back one period from the data shown now.
 */
public final class PreviousPeriodClickListener implements View.OnClickListener {
    public final ReportDetailsBaseFragment fragment;

    public PreviousPeriodClickListener(ReportDetailsBaseFragment reportDetailsBaseFragment) {
        this.fragment = reportDetailsBaseFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ButtonBinder.bind(view);
        ReportsViewModel viewModel = this.fragment.getViewModel2();
        viewModel.getClass();
        PeriodOffset periodOffset = PeriodOffset.PREV_PERIOD;
        // The offset is stored before loading, because the CUSTOM branch passes it and the load
        // reads the state.
        viewModel.setPeriodOffset(periodOffset);
        ReportsPeriod reportsPeriod = ((ReportsState) viewModel.getState()).selectedPeriod;
        switch (reportsPeriod) {
            case CUSTOM:
                // A custom range shifts by the offset. Preset periods reload relative to the end
                // of the current data, not to now.
                ReportsViewModel.loadReports$default(viewModel, periodOffset, false, null, 14);
                break;
            default:
                ReportsViewModel.loadPeriodReports$default(viewModel, ((ReportsState) viewModel.getState()).selectedPeriod, ((ReportsState) viewModel.getState()).selectedComparisonPeriod, ((ReportsState) viewModel.getState()).data.getEndEpochSecond(), false, periodOffset, null, 96);
                break;
        }
    }
}
