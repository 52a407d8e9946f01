package app.reports.pager;

import android.view.View;

import app.reports.timerange.ReportsViewModel;

import com.ecwid.android.old.reports.view.thumbnail.ReportThumbnailFragment;

public final class ThumbnailRefreshClickListener implements View.OnClickListener {
    public final ReportThumbnailFragment fragment;

    public ThumbnailRefreshClickListener(ReportThumbnailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Marks the load as forced, then reloads the current time range at the selected step.
        ReportsViewModel vm = fragment.getReportsViewModel();
        vm.setForceReload(true);
        vm.startLoading(vm.getSelectedRange(), vm.getSelectedPosition().getValue());
    }
}
