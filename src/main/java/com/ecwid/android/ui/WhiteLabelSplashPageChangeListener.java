/*
 * Keeps the splash screen's dots in step with the pager by redrawing them for the selected page.
 */
package com.ecwid.android.ui;

import androidx.viewpager.widget.ViewPager;

public final class WhiteLabelSplashPageChangeListener extends ViewPager.SimpleOnPageChangeListener {

    public final WhiteLabelSplashActivity activity;

    public WhiteLabelSplashPageChangeListener(WhiteLabelSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageSelected(int position) {
        WhiteLabelSplashActivity activity = this.activity;
        activity.pagerAdapter.getClass();
        // The count is fixed at 2 to match the adapter's getCount.
        activity.updateIndicators(position, 2);
    }
}
