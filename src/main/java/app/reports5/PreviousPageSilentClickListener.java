/*
 * Moves the report detail pager back one page on click. Unlike PreviousPageClickListener, it never
 * passes the clicked view to ButtonBinder.onClicked.
 */
package app.reports5;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.ecwid.android.old.reports.view.detail.ReportsDetailPagerFragment;

public final class PreviousPageSilentClickListener implements View.OnClickListener {
    public final ReportsDetailPagerFragment fragment;

    public PreviousPageSilentClickListener(ReportsDetailPagerFragment reportsDetailPagerFragment) {
        this.fragment = reportsDetailPagerFragment;
    }

    @Override
    public final void onClick(View view) {
        ViewPager2 pager = this.fragment.pager;
        if (pager == null) {
            pager = null;
        }
        pager.setCurrentItem(pager.getCurrentItem() - 1);
    }
}
