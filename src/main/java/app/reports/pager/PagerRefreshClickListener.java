package app.reports.pager;

import android.view.View;

import app.reports.events.RefreshEvent;
import app.reports.timerange.ReportsViewModel;

import com.ecwid.android.old.reports.view.thumbnail.ReportThumbnailPagerFragment;

public final class PagerRefreshClickListener implements View.OnClickListener {
    public final ReportThumbnailPagerFragment fragment;

    public PagerRefreshClickListener(ReportThumbnailPagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Same sequence as the thumbnail refresh: post the event, flag refreshing, then reload the
        // current time range.
        ReportsViewModel vm = fragment.getReportsViewModel();
        RefreshEvent event = new RefreshEvent();
        vm.events.post(event);
        vm.refreshing = true;
        vm.reloadRequest.postValue(vm.timeRange.getValue());
    }
}
