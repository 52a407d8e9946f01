/*
 * Switches the report range to a custom period on click. It dismisses the selection fragment and
 * relabels the view model's selected range as CUSTOM over the same dates. When a range existed, it
 * also starts a CUSTOM load trace, reports the change from the previous period to CUSTOM, and
 * launches a LoadPeriodsJob for the new range.
 */
package app.reports.range;

import android.view.View;

import com.ecwid.android.old.reports.view.TimeRangeSelectionFragment;

import app.datefilter.DateRangePeriod;
import app.datefilter.TimeRange;
import app.factory.DateRangeViewModel;
import app.perf.ReportLoadTrace;
import app.reports.timerange.LoadPeriodsJob;
import app.reports.timerange.ReportsViewModel;

public final class CustomRangeClickListener implements View.OnClickListener {
    public final TimeRangeSelectionFragment fragment;

    public CustomRangeClickListener(TimeRangeSelectionFragment timeRangeSelectionFragment) {
        this.fragment = timeRangeSelectionFragment;
    }

    @Override
    public final void onClick(View view) {
        TimeRange customRange;
        TimeRangeSelectionFragment timeRangeSelectionFragment = this.fragment;
        // Dismissal comes first and runs even when the view model is missing, so the sheet closes
        // on every click.
        timeRangeSelectionFragment.dismiss();
        DateRangeViewModel viewModel = timeRangeSelectionFragment.getViewModel();
        if (viewModel != null) {
            TimeRange currentRange = viewModel.getSelectedRange();
            if (currentRange != null) {
                // Only the period changes: a range from date A to date B becomes a CUSTOM range
                // from A to B.
                customRange = new TimeRange(DateRangePeriod.CUSTOM, currentRange.fromDate, currentRange.toDate);
            } else {
                customRange = null;
            }
            // With no current range, null is written back and no trace, tracking or job follows.
            viewModel.setSelectedRange(customRange);
            if (customRange != null) {
                ReportsViewModel reportsViewModel = viewModel.getSettings();
                ReportLoadTrace reportLoadTrace = new ReportLoadTrace("CUSTOM");
                // The trace is started here and set as the active timer before the job launches,
                // so its timing spans the load.
                reportLoadTrace.trace.start();
                reportsViewModel.setActiveTimer(reportLoadTrace);
                TimeRange previousRange = reportsViewModel.getSelectedRange();
                DateRangePeriod dateRangePeriod = null;
                // The reports view model may have no selected range, in which case the tracker
                // receives null as the old period.
                if (previousRange != null) {
                    dateRangePeriod = previousRange.period;
                }
                reportsViewModel.getPeriodTracker().onPeriodChanged(dateRangePeriod, DateRangePeriod.CUSTOM);
                reportsViewModel.launchJob(new ReportsViewModel.JobId(DateRangePeriod.CUSTOM, null), new LoadPeriodsJob(reportsViewModel, customRange));
            }
        }
    }
}
