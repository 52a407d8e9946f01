/*
 * On click, starts an end-date update on the time range fragment's view model. When the fragment
 * has no view model, the click is ignored.
 */
package app.reports.range;

import android.view.View;

import app.factory.DateRangeViewModel;

import com.ecwid.android.old.reports.view.TimeRangeSelectionFragment;

public final class TimeRangeClickListener implements View.OnClickListener {
    public final TimeRangeSelectionFragment fragment;

    public TimeRangeClickListener(TimeRangeSelectionFragment timeRangeSelectionFragment) {
        this.fragment = timeRangeSelectionFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The view model is fetched at click time, not in the constructor, so it reflects the
        // fragment's state when tapped.
        DateRangeViewModel viewModel = this.fragment.getViewModel();
        if (viewModel != null) {
            DateRangeUpdates.launchEndDateUpdate(viewModel);
        }
    }
}
