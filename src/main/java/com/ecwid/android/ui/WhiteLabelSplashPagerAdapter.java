/*
 * Supplies the splash activity's two prebuilt views as pages. It adds those views to the pager and
 * removes them again rather than creating new ones.
 */
package com.ecwid.android.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

public final class WhiteLabelSplashPagerAdapter extends PagerAdapter {

    public final WhiteLabelSplashActivity activity;

    public WhiteLabelSplashPagerAdapter(WhiteLabelSplashActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        activity.pager.removeView((View) object);
    }

    @Override
    public final int getCount() {
        return 2;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        WhiteLabelSplashActivity activity = this.activity;
        View current = null;
        // Position 1 gives loginInfoView, while position 0 and any other value give loginView.
        // With getCount returning 2, only positions 0 and 1 occur.
        if (position != 0) {
            if (position != 1) {
                current = activity.loginView;
            } else {
                current = activity.loginInfoView;
            }
        } else {
            current = activity.loginView;
        }
        container.addView(current);
        return current;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // The page key is the view itself, so a page matches only its own view.
        return view.equals(object);
    }
}
