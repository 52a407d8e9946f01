/*
 * Base application that registers itself in onCreate as the lifecycle observer for every activity
 * and drives app-wide side effects from those callbacks. Activities created and not yet destroyed
 * are counted in startedActivityCount, and when that count returns to zero the session timestamp
 * in LocationChecker is cleared. Started and stopped activities are counted separately in
 * AppState.wifiCheckCount. The first start logs an app-opened event, registers the network
 * callback and schedules the IP check, and the last stop logs app-closed and unregisters the
 * callback. Subclasses override onFirstResume, which runs on the first resume after launch and
 * again after each onTrimMemory.
 */
package com.ecwid.android;

import android.app.Activity;
import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkRequest;
import android.os.Bundle;

import app.analytics.AnalyticsEvent;
import app.analytics.AnalyticsManager;
import app.analytics.UserProperty;
import app.biometric.LocationChecker;
import app.di10.AppResources;
import app.di10.DarkThemeIds;
import app.di10.IpAddressStartupAction;
import app.di10.ProviderFactory;
import app.analytics6.AppEvent;
import app.analytics6.LoggerFactory;

import com.ecwid.android.deeplinks.activities.AuthHandlerActivity;
import com.ecwid.android.intercommunication.AbstractApplication;
import com.ecwid.android.mainscreen.EcwidActivity;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class ActivityLifeCycleApplication extends AbstractApplication implements Application.ActivityLifecycleCallbacks {

    /**
     * Set back to true by onTrimMemory, so onFirstResume can run more than once per process.
     */
    public boolean firstResumePending = true;
    /**
     * Created from ProviderFactory on the first getValue call, which happens only when the
     * created-activity count drops to zero.
     */
    public final Lazy<LocationChecker> sessionTimerLazy = LazyKt.lazy(new ProviderFactory());
    public int startedActivityCount = 0;

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Only a fresh creation of the main activity records the dark theme flag. A recreation
        // that receives saved state skips it.
        if ((activity instanceof EcwidActivity) && savedInstanceState == null) {
            AnalyticsManager.instance.getClass();
            AnalyticsManager.UserProperties userProperties = AnalyticsManager.userProperties;
            AppResources appResources = AppResources.INSTANCE;
            int darkTheme = DarkThemeIds.dark_theme;
            boolean z = appResources.resources.resources.getBoolean(darkTheme);
            userProperties.getClass();
            userProperties.setBooleanProperty(UserProperty.DARK_THEME, z);
        }
        // Incremented for every activity, not only the main one, so that it matches the
        // unconditional decrement in onActivityDestroyed.
        this.startedActivityCount++;
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        int i = this.startedActivityCount;
        this.startedActivityCount = i - 1;

        // Tests the decremented value. For example, destroying the only live activity gives 1 - 1
        // = 0, which clears the timestamp.
        if (i - 1 == 0) {
            // getValue creates the checker if it does not exist yet, before its static timestamp
            // is reset. The getClass call only throws if the value is null.
            this.sessionTimerLazy.getValue().getClass();
            LocationChecker.timestamp.set(0L);
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        if (this.firstResumePending) {
            this.firstResumePending = false;
            onFirstResume();
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        AppState appState = AppState.INSTANCE;
        appState.getClass();

        // getAndIncrement returns the old count, so only the step from 0 to 1 runs this block. A
        // second activity started while the first is still started sees 1 and skips it.
        if (AppState.wifiCheckCount.getAndIncrement() == 0) {
            AppState.networkEvents.getClass();
            LoggerFactory.logEvent(AppEvent.APP_OPENED);
            NetworkRequest networkRequestBuild = new NetworkRequest.Builder()
                    .addTransportType(1)
                    .addCapability(12)
                    .addCapability(11)
                    .build();
            ConnectivityManager connectivityManager = AppState.connectivityManager;
            // Without a ConnectivityManager, only the callback registration is skipped. The event
            // logging and the IP check still run.
            if (connectivityManager != null) {
                connectivityManager.registerNetworkCallback(networkRequestBuild, AppState.wifiCallback);
            }
            AppState.ipAddressCheck.throttleAsync(IpAddressStartupAction.Companion.getInstance());

            // Starting an AuthHandlerActivity still logs APP_OPENED but is not tracked as an app
            // open on the screen tracker.
            if (!(activity instanceof AuthHandlerActivity)) {
                AnalyticsManager.instance.getClass();
                AnalyticsManager.screenTracker().track(AnalyticsEvent.OPEN_APP);
            }
        }
        AppState.logger.log(activity, "onActivityStarted: {}");
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        AppState appState = AppState.INSTANCE;
        appState.getClass();

        // decrementAndGet returns the new count, so only the step from 1 to 0 closes the session,
        // mirroring onActivityStarted.
        if (AppState.wifiCheckCount.decrementAndGet() == 0) {
            AppState.networkEvents.getClass();
            LoggerFactory.logEvent(AppEvent.APP_CLOSED);
            ConnectivityManager connectivityManager = AppState.connectivityManager;
            if (connectivityManager != null) {
                connectivityManager.unregisterNetworkCallback(AppState.wifiCallback);
            }
        }
        AppState.logger.log(activity, "onActivityStopped: {}");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(this);
    }

    public void onFirstResume() {
    }

    @Override
    public final void onTrimMemory(int i) {
        // Arms onFirstResume to run again at the next activity resume.
        this.firstResumePending = true;
        super.onTrimMemory(i);
    }
}
