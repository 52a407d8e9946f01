/*
 * Keeps the view model's selected step in line with the pager: each time a ViewPager2 page becomes
 * selected, its position goes to the fragment's reports view model.
 */
package app.reports.pager;

import androidx.viewpager2.widget.ViewPager2;

import com.ecwid.android.old.reports.view.thumbnail.ReportThumbnailPagerFragment;

public final class ReportPageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final ReportThumbnailPagerFragment fragment;

    public ReportPageChangeListener(ReportThumbnailPagerFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Forwards each selected page's position to the view model's selectStep.
     */
    @Override
    public final void onPageSelected(int position) {
        fragment.getReportsViewModel().selectStep(position);
    }
}
