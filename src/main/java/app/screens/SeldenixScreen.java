package app.screens;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.ecwid.android.analytics.AnalyticsSource;
import com.ecwid.android.ui.seldenix.SeldenixFragment;

import app.callbacks4.ClassNamed;
import app.features.StoreFeature;
import navigation.FragmentScreen;

/**
 * Seldenix screen, tied to the StoreFeature that triggered it.
 */
public final class SeldenixScreen implements FragmentScreen {
    public final String sourceName;
    public final StoreFeature trigger;

    public SeldenixScreen(String sourceName, StoreFeature trigger) {
        this.sourceName = sourceName;
        this.trigger = trigger;
    }

    @Override
    public String getKey() {
        return ClassNamed.Names.classNameOf(this);
    }

    @Override
    public boolean isCacheable() {
        return true;
    }

    @Override
    public Fragment createFragment(FragmentFactory fragmentManagerRef) {
        SeldenixFragment fragment = new SeldenixFragment();
        // trigger is stored in sourceUtmArgument.
        fragment.sourceUtmArgument.setValue(fragment, this.trigger);
        // A null sourceName leaves analyticsSourceArgument null instead of wrapping null in an
        // AnalyticsSource.
        AnalyticsSource sourceObj = this.sourceName != null ? new AnalyticsSource(this.sourceName) : null;
        fragment.analyticsSourceArgument.setValue(fragment, sourceObj);
        return fragment;
    }
}
