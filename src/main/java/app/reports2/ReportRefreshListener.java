package app.reports2;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import reports2.LoadingMode;
import app.reports3.PeriodOffset;
import app.reports3.ReportsPeriod;

import com.ecwid.android.impl.common.ui.ReportDetailsBaseFragment;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.TransferParameters;

// Serves both as a report fragment's pull-to-refresh listener and as a transfer function;
// target holds whichever of the two objects the instance was made for.
public final class ReportRefreshListener implements SwipeRefreshLayout.OnRefreshListener, DoubleFunction {
    /**
     * The cast in each method fixes the type: onRefresh needs a ReportDetailsBaseFragment, invoke needs
     * a TransferParameters. Any other target throws ClassCastException.
     */
    public final Object target;

    public ReportRefreshListener(Object target) {
        this.target = target;
    }

    @Override
    public double invoke(double d) {
        TransferParameters parameters = (TransferParameters) this.target;
        // The inverse of the parametric transfer function: below the threshold d·c the input is
        // linear, (x - f) / c; above it, ((x - e)^(1/gamma) - b) / a. With c=4, f=0, d=1, input 2
        // gives 2/4 = 0.5. With gamma=2, a=1, b=0, e=0, input 9 gives √9 = 3.
        return d >= parameters.getD() * parameters.getC()
                ? (Math.pow(d - parameters.getE(), 1.0d / parameters.getGamma()) - parameters.getB()) / parameters.getA()
                : (d - parameters.getF()) / parameters.getC();
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public void onRefresh() {
        ReportsViewModel viewModel = ((ReportDetailsBaseFragment) this.target).getViewModel2();
        // History is cleared before reloading.
        viewModel.clearHistory();
        ReportsPeriod reportsPeriod = ((ReportDetailsState) viewModel.getState()).getSelectedPeriod();
        // Fixed periods reload around the end of the data already shown. A custom range reloads
        // its own stored range.
        if (reportsPeriod != ReportsPeriod.CUSTOM) {
            viewModel.loadCustomPeriod(reportsPeriod, ((ReportDetailsState) viewModel.getState()).getSelectedComparisonPeriod(), ((ReportDetailsState) viewModel.getState()).getData().getLastUpdatedMillis(), true, PeriodOffset.CURRENT_PERIOD, true, LoadingMode.PULL_TO_REFRESH);
        } else {
            viewModel.loadReports(PeriodOffset.CURRENT_PERIOD, true, true, LoadingMode.PULL_TO_REFRESH);
        }
    }
}
