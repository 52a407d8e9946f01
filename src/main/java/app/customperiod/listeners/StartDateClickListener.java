/*
 * Click handler that asks the custom-period fragment's view model to update the START boundary of
 * the range; DelegatingClickListener in mode 0 does the same for END.
 */
package app.customperiod.listeners;

import android.view.View;

import reports.dates.PeriodBoundary;

import com.ecwid.android.impl.customperiod.ui.ReportsCustomPeriodFragment;

public final class StartDateClickListener implements View.OnClickListener {
    public final ReportsCustomPeriodFragment fragment;

    public StartDateClickListener(ReportsCustomPeriodFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ReportsCustomPeriodFragment.Companion companion = ReportsCustomPeriodFragment.Companion;
        // The lazy view model is fetched on each click, so it is created on the first click if
        // nothing else has done so.
        ReportsCustomPeriodViewModel viewModel = (ReportsCustomPeriodViewModel) this.fragment.viewModelLazy.getValue();
        viewModel.updateRange(PeriodBoundary.START);
    }
}
