package app.screens;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.ecwid.android.analytics.AnalyticsSource;
import com.ecwid.android.ui.seldenix.UpsellFragment;

import app.callbacks4.ClassNamed;
import app.features.StoreFeature;
import navigation.FragmentScreen;

/**
 * Upsell screen, tied to the StoreFeature that triggered it.
 */
public final class UpsellScreen implements FragmentScreen {
    public final String sourceName;
    public final StoreFeature trigger;

    public UpsellScreen(String sourceName, StoreFeature trigger) {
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
        UpsellFragment fragment = new UpsellFragment();
        Bundle arguments = new Bundle();
        // trigger is stored by its constant's name under "source_utm".
        arguments.putString("source_utm", this.trigger != null ? this.trigger.name() : null);
        // A null sourceName leaves the analytics source null instead of wrapping null in an
        // AnalyticsSource.
        AnalyticsSource sourceObj = this.sourceName != null ? new AnalyticsSource(this.sourceName) : null;
        arguments.putParcelable("analytics_source", sourceObj);
        fragment.setArguments(arguments);
        return fragment;
    }
}
