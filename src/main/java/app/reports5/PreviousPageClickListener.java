/*
 * Click listener that moves the report detail pager back one page, after handing the clicked view
 * to ButtonBinder.onClicked.
 */
package app.reports5;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.ecwid.android.old.reports.view.detail.ReportsDetailPagerFragment;

import app.search.ButtonBinder;

public final class PreviousPageClickListener implements View.OnClickListener {
    public final ReportsDetailPagerFragment fragment;

    public PreviousPageClickListener(ReportsDetailPagerFragment reportsDetailPagerFragment) {
        this.fragment = reportsDetailPagerFragment;
    }

    @Override
    public final void onClick(View view) {
        ReportsDetailPagerFragment.Companion companion = ReportsDetailPagerFragment.Companion;
        ButtonBinder.onClicked(view);
        ViewPager2 pager = this.fragment.pager;
        if (pager == null) {
            pager = null;
        }
        // Example: from item 3 it requests item 2. On the first page the request becomes -1, and
        // no bound check is made here.
        pager.setCurrentItem(pager.getCurrentItem() - 1);
    }
}
