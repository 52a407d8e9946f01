/*
 * Decides whether the promo banner is enabled on the today dashboard, and reports when it is. A
 * sticky account-settings event starts a check of the feature flag, the pricing plan and the
 * environment. The result is posted as a sticky InstagramPromoEvent, which the second handler
 * applies to the banner manager of the attached fragment before tracking an analytics event. The
 * fragment field is set from outside and cleared by detach, which also leaves the default bus.
 */
package promo.instagram;

import com.ecwid.android.ui.dashboard.today.BannerVisibilityState;
import com.ecwid.android.ui.dashboard.today.TodayFragment;

import app.analytics.AnalyticsEvent;
import app.analytics.AnalyticsManager;
import app.auth3.Analytics;
import app.core2.EnvironmentResolver;
import featureflags.FeatureFlags;
import app.profile.events.AccountSettingsLoaded;
import app.profile3.AccountSettings;

import preferences.PreferenceDelegates;

import binding.Bindable;

import org.greenrobot.eventbus.ThreadMode;

import kotlin.Pair;
import kotlin.collections.ArraysKt;

public final class InstagramPromoPresenter implements Bindable<Object> {
    public final Analytics analytics;
    /**
     * May be null before attachment or after detach, and then the state handler skips the banner
     * update.
     */
    public TodayFragment fragment;
    public final SharedHolder holder;

    public InstagramPromoPresenter() {
        this.holder = SharedHolder.INSTANCE;
        this.analytics = Analytics.instance;
    }

    @Override
    public final void detach() {
        this.fragment = null;
        // EventHub.bus is this same default instance, so after this call the presenter gets
        // neither settings events nor its own promo posts.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    @org.greenrobot.eventbus.Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public final void onAccountSettingsLoaded(AccountSettingsLoaded accountSettingsLoaded) {
        AccountSettings accountSettings = accountSettingsLoaded.accountSettings;
        boolean featureEnabled = (Boolean) FeatureFlags.INSTANCE.isFreePlanLazy().getValue();
        PreferenceDelegates preferences = EventHub.featureFlags;
        // The stored flag becomes the visible value of Shown. For example, a free-plan store in
        // the dev environment with the flag off gets Shown(false), which disables the banner and
        // skips tracking.
        boolean visible = (Boolean) preferences.instagramPromoFlag.get();
        boolean freePlan = accountSettings.pricingPlan() == AccountSettings.PricingPlan.FREE;
        EnvironmentResolver.Environment2 environment = EnvironmentResolver.currentEnvironment();
        boolean allowedEnvironment = ArraysKt.contains(new EnvironmentResolver.Environment2[]{EnvironmentResolver.Environment2.DEV, EnvironmentResolver.Environment2.SUPPORT, EnvironmentResolver.Environment2.ECWID}, environment);
        // The promo is offered only to free-plan stores in the listed environments.
        InstagramPromoState state = featureEnabled && freePlan && allowedEnvironment ? new InstagramPromoState.Shown(visible) : InstagramPromoState.Hidden.INSTANCE;
        org.greenrobot.eventbus.EventBus bus = EventHub.bus;
        bus.postSticky(new InstagramPromoEvent(state));
    }

    /**
     * Sticky as well: the state that onAccountSettingsLoaded posts while this presenter registers (the sticky settings
     * event) comes before this method is subscribed, and is taken from the bus here.
     */
    @org.greenrobot.eventbus.Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public final void onInstagramPromoState(InstagramPromoEvent instagramPromoEvent) {
        TodayFragment todayFragment = this.fragment;
        if (todayFragment != null) {
            InstagramPromoState state = instagramPromoEvent.state;
            // Hidden and Shown(false) both disable the banner; only Shown(true) enables it.
            todayFragment.bannerManager.setBannerEnabled(BannerVisibilityState.BannerType.INSTAGRAM_PROMO, (state instanceof InstagramPromoState.Shown) && ((InstagramPromoState.Shown) state).visible);
        }
        InstagramPromoState.Shown shown = instagramPromoEvent.state instanceof InstagramPromoState.Shown ? (InstagramPromoState.Shown) instagramPromoEvent.state : null;
        // Tracking does not depend on an attached fragment. Each delivery of a visible state
        // tracks again, including a sticky delivery on registration.
        if (shown == null || !shown.visible) {
            return;
        }
        AnalyticsManager.trackEventWithProperties(null, AnalyticsEvent.INSTAGRAM_PROMO, new Pair[0]);
    }
}
