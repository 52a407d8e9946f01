package app.reports.pager;

import android.view.View;

import app.reports.timerange.ReportsViewModel;

import com.ecwid.android.old.reports.view.thumbnail.ReportThumbnailPagerFragment;

public final class PagerRefreshClickListener implements View.OnClickListener {
    public final ReportThumbnailPagerFragment fragment;

    public PagerRefreshClickListener(ReportThumbnailPagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Same as the thumbnail refresh: a forced reload of the current time range at the selected
        // step.
        ReportsViewModel vm = fragment.getReportsViewModel();
        vm.setForceReload(true);
        vm.startLoading(vm.getSelectedRange(), vm.getSelectedPosition().getValue());
    }
}
