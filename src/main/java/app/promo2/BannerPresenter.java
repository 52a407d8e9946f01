/*
 * Turns posts on the global event bus into banner store events. Completed or in-progress order
 * syncs request a profile refresh, and a synced account settings update forwards the new settings.
 * attach stores the dispatcher first and then registers with the default EventBus, so it must run
 * before events can be handled. handle ignores store actions.
 */
package app.promo2;

import mvi.ActionHandler;
import mvi.MviStore;

import orderevents.OrdersSyncCompleteEvent;
import orderevents.OrdersSyncProgressEvent;

import app.profile.events.AccountSettingsUpdated;
import app.profile3.AccountSettings;
import app.profile3.SyncMode;

import org.jetbrains.annotations.NotNull;

public final class BannerPresenter extends ActionHandler<BannerEvent> {
    public BannerPresenter(Class<BannerEvent> actionClass) {
        super(actionClass);
    }

    @Override
    public void attach(@NotNull MviStore.MessageDispatcher<BannerEvent, ?> dispatcher) {
        // The dispatcher is kept (in callback) before registering; the handlers below drop events
        // while it is null.
        callback = dispatcher;

        // The sticky subscriber below can receive the last posted settings update during this
        // call, which is why callback is set before registering.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    @Override
    public void handle(@NotNull BannerEvent action) {
        // Incoming actions trigger no side effects; work starts from bus events only.
    }

    @org.greenrobot.eventbus.Subscribe
    @SuppressWarnings("unused")
    public void onOrdersSyncComplete(@NotNull OrdersSyncCompleteEvent event) {
        if (callback != null) {
            callback.onAction(ProfileEvent.ProfileRequested.INSTANCE);
        }
    }

    @org.greenrobot.eventbus.Subscribe
    @SuppressWarnings("unused")
    public void onOrdersSyncProgress(@NotNull OrdersSyncProgressEvent event) {
        // Progress posts send the same request as completion, so a long sync may request the
        // profile many times.
        if (callback != null) {
            callback.onAction(ProfileEvent.ProfileRequested.INSTANCE);
        }
    }

    @org.greenrobot.eventbus.Subscribe(sticky = true)
    @SuppressWarnings("unused")
    public void onProfileUpdated(@NotNull AccountSettingsUpdated event) {
        // Only SYNCED updates reach the store. Others are ignored even when callback is set.
        if (event.accountSettingsSyncType != SyncMode.SYNCED) {
            return;
        }

        AccountSettings accountSettings = event.accountSettings;
        if (callback != null) {
            callback.onAction(new ProfileEvent.ProfileUpdated(accountSettings));
        }
    }
}
