package app.reports2;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import reports2.LoadingMode;
import app.reports3.PeriodOffset;
import app.reports3.ReportsPeriod;

import com.ecwid.android.impl.common.ui.ReportDetailsBaseFragment;

import app.color.v_2;

// Serves both as a report fragment's pull-to-refresh listener and as a transfer function;
// target holds whichever of the two objects the instance was made for.
public final class ReportRefreshListener implements SwipeRefreshLayout.OnRefreshListener, u2.i_2 {
    /**
     * The cast in each method fixes the type: onRefresh needs a ReportDetailsBaseFragment, a needs
     * a v_2. Any other target throws ClassCastException.
     */
    public final Object target;

    public ReportRefreshListener(Object target) {
        this.target = target;
    }

    @Override
    public double a(double d) {
        v_2 parameters = (v_2) this.target;
        double d2 = parameters.b;
        double d3 = parameters.e;
        double d4 = parameters.d;
        // Piecewise by the threshold e·d. With d=4, g=0, e=1, input 2 lies below 4 and gives 2/4 =
        // 0.5. With a=2, b=1, c=0, f=0, input 9 gives √9 = 3.
        return d >= d3 * d4 ? (Math.pow(d - parameters.f, 1.0d / parameters.a) - parameters.c) / d2 : (d - parameters.g) / d4;
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public void onRefresh() {
        ReportsViewModel viewModel = ((ReportDetailsBaseFragment) this.target).getViewModel2();
        // History is cleared before reloading.
        viewModel.clearHistory();
        ReportsPeriod reportsPeriod = ((ReportsState) viewModel.getState()).selectedPeriod;
        // Fixed periods reload around the end of the data already shown. A custom range reloads
        // its own stored range.
        if (reportsPeriod != ReportsPeriod.CUSTOM) {
            ReportsViewModel.loadPeriodReports$default(viewModel, reportsPeriod, ((ReportsState) viewModel.getState()).selectedComparisonPeriod, ((ReportsState) viewModel.getState()).data.getEndEpochSecond(), true, PeriodOffset.CURRENT_PERIOD, LoadingMode.PULL_TO_REFRESH, 32);
        } else {
            ReportsViewModel.loadReports$default(viewModel, null, true, LoadingMode.PULL_TO_REFRESH, 5);
        }
    }
}
