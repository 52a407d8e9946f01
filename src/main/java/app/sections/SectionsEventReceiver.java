/*
 * Receives EventBus events for the sections screen and holds the fragment it works with. Unbinding
 * drops that fragment reference and unregisters from the default EventBus, after which no more
 * events arrive.
 */
package app.sections;

import android.os.Handler;
import android.os.Looper;

import com.ecwid.android.mainscreen.sections.SectionsNavigationFragment;

import com.ecwid.android.data.lateststats.api.network.LatestStatsApi;

import app.profile3.AccountSettingsManager;

import featureflags.FeatureFlags;

import binding.Bindable;

import upgrade.UpgradeTrackingEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class SectionsEventReceiver implements Bindable<Object> {
    public final AccountSettingsManager dataStore;
    public final FeatureFlags repository;
    public SectionsNavigationFragment fragment;

    public SectionsEventReceiver(AccountSettingsManager dataStore, FeatureFlags repository) {
        LatestStatsApi api = LatestStatsHolder.api;
        this.dataStore = dataStore;
        this.repository = repository;
    }

    @Override
    public final void unbind() {
        this.fragment = null;
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread; the refresh task is posted 500 ms later on the main looper and
     * receives this receiver.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onInstagramReceived(UpgradeTrackingEvent.InstagramShopping event) {
        new Handler(Looper.getMainLooper()).postDelayed(new InstagramUpgradeRefresh(this), 500);
    }
}
