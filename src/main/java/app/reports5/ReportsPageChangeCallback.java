/*
 * Pager callback that keeps the report view model in step with the pager. Once a scroll settles,
 * it passes the pager's current page index to selectStep. Dragging and settling states are
 * ignored, so the view model is only told about the position after motion has stopped.
 */
package app.reports5;

import androidx.viewpager2.widget.ViewPager2;

import com.ecwid.android.old.reports.view.detail.ReportsDetailPagerFragment;

import app.reports.timerange.ReportsViewModel;

public final class ReportsPageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final ReportsDetailPagerFragment fragment;

    public ReportsPageChangeCallback(ReportsDetailPagerFragment reportsDetailPagerFragment) {
        this.fragment = reportsDetailPagerFragment;
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
        // Only when scrolling has settled (state 0, SCROLL_STATE_IDLE) is the pager's current
        // position passed to the view model as the selected step.
        if (i == 0) {
            ReportsDetailPagerFragment.Companion companion = ReportsDetailPagerFragment.Companion;
            ReportsDetailPagerFragment reportsDetailPagerFragment = this.fragment;
            // The view model is fetched from the fragment at each settle rather than held by this
            // callback.
            ReportsViewModel reportsViewModel = reportsDetailPagerFragment.getReportsViewModel();
            ViewPager2 pager = reportsDetailPagerFragment.pager;
            reportsViewModel.selectStep((pager == null ? null : pager).getCurrentItem());
        }
    }
}
