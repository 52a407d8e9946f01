/*
 * Screen descriptor that builds the reports detail pager fragment with the analytics source stored
 * in its arguments. It is a top-level screen named after its own class.
 */
package app.reports.view;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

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

    /**
     * The FragmentFactory argument is not used; the fragment is constructed directly.
     */
    @Override
    public final Fragment createFragment(FragmentFactory fragmentManager) {
        ReportsDetailPagerFragment fragment = new ReportsDetailPagerFragment();
        // The fragment reads the source as a plain string; a null source leaves it null.
        Bundle arguments = new Bundle();
        arguments.putString(ReportsDetailPagerFragment.ARG_ANALYTICS_SOURCE, analyticsSource);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public final String getFragmentName() {
        // The name comes from this factory's class, not from the fragment's class.
        return ClassNamed.Names.classNameOf(this);
    }

    @Override
    public final boolean isTopLevel()
    {
        return true;
    }
}
