package app.reports.view;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.ecwid.android.analytics.AnalyticsSource;
import com.ecwid.android.old.reports.view.detail.ReportsDetailPagerFragment;

import app.callbacks4.ClassNamed;
import app.routing.FragmentScreen;

public final class ReportsDetailFragmentFactory implements FragmentScreen {

    /**
     * the analytics source
     */
    public final String analyticsSource;

    public ReportsDetailFragmentFactory(String analyticsSource) {
        this.analyticsSource = analyticsSource;
    }

    @Override
    public final Fragment createFragment(FragmentFactory fragmentManager) {
        ReportsDetailPagerFragment fragment = new ReportsDetailPagerFragment();
        // A null source string leaves the fragment's analytics source null instead of wrapping it.
        AnalyticsSource source = analyticsSource != null ? new AnalyticsSource(analyticsSource) : null;
        fragment.analyticsSourceDelegate.setValue(fragment, source);
        return fragment;
    }

    @Override
    public final String getFragmentName() {
        return ClassNamed.Names.classNameOf(this);
    }

    @Override
    public final boolean isTopLevel()
    {
        return true;
    }
}
