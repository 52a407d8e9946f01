package app.reports.pager;

import android.view.View;

import app.reports.events.RefreshEvent;
import app.reports.timerange.ReportsViewModel;

import com.ecwid.android.old.reports.view.thumbnail.ReportThumbnailFragment;

public final class ThumbnailRefreshClickListener implements View.OnClickListener {
    public final ReportThumbnailFragment fragment;

    public ThumbnailRefreshClickListener(ReportThumbnailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Order: announce the refresh, mark it in progress, then request a reload for the
        // unchanged current time range.
        ReportsViewModel vm = fragment.getReportsViewModel();
        RefreshEvent event = new RefreshEvent();
        vm.events.post(event);
        vm.refreshing = true;
        vm.reloadRequest.postValue(vm.timeRange.getValue());
    }
}
