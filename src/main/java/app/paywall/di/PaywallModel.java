/*
 * Gathers what paywall logic reads: preferences, analytics, an object from Play Core's app update
 * package, trial worker config, a sync controller and feature flags, plus a logger named after the
 * class.
 */
package app.paywall.di;

import app.auth3.Analytics;
import featureflags.FeatureFlags;
import app.auth3.SyncController;
import logging.Logger;
import logging.LoggerFactory;

public final class PaywallModel {
    public final PaywallPreferences config;
    public final Analytics trialStore;
    public final Logger logger;
    public final com.google.android.play.core.appupdate.f_2 updateManager;
    public final TrialWorkerConfig trialWorker;
    public final SyncController installType;
    public final FeatureFlags enabled;
    /**
     * Only mutable field; the constructor sets it to true.
     */
    public boolean isReady;

    public PaywallModel(PaywallPreferences config, Analytics trialStore, com.google.android.play.core.appupdate.f_2 updateManager, TrialWorkerConfig trialWorker, SyncController installType, FeatureFlags enabled) {
        // Logger is created here from a fixed tag rather than passed in.
        Logger paywallLogger = LoggerFactory.create("PaywallModel");
        this.config = config;
        this.trialStore = trialStore;
        this.logger = paywallLogger;
        this.updateManager = updateManager;
        this.trialWorker = trialWorker;
        this.installType = installType;
        this.enabled = enabled;
        this.isReady = true;
    }
}
