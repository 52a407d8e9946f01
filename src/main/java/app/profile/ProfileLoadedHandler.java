/*
 * Forwards account-settings events from the default EventBus into the profile component. attach
 * stores the dispatcher and registers this handler. After that, each loaded event is sent on as
 * ProfileEvent.Loaded with its settings, and each updated event as ProfileEvent.Updated. Events
 * that arrive while callback is still null are dropped.
 */
package app.profile;

import app.profile3.AccountSettings;
import app.profile.events.AccountSettingsLoaded;
import app.profile.events.AccountSettingsUpdated;
import mvi.ActionCallback;
import mvi.ActionHandler;
import mvi.MviStore;

public final class ProfileLoadedHandler extends ActionHandler
{
    @Override
    public final void handle(Object event)
    {
        // Only checks the event type; nothing else is done here.
        ProfileEvent profileEvent = (ProfileEvent) event;
    }

    @Override
    public final void attach(MviStore.MessageDispatcher dispatcher)
    {
        callback = dispatcher;

        // The isRegistered check keeps a second attach from registering this object again, which
        // EventBus would reject with an exception.
        if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().register(this);
        }
    }

    public ProfileLoadedHandler(Class<ProfileEvent> klass)
    {
        super(klass);
    }

    @org.greenrobot.eventbus.Subscribe
    public final void onProfileLoaded(AccountSettingsLoaded event)
    {
        // The field is read once into a local, so the null check and the call use the same value.
        ActionCallback<ProfileMessage> callback = this.callback;
        if (callback != null) {
            callback.onAction(new ProfileEvent.Loaded(event.accountSettings));
        }
    }

    @org.greenrobot.eventbus.Subscribe
    public final void onProfileUpdated(AccountSettingsUpdated event)
    {
        ActionCallback<ProfileMessage> callback = this.callback;
        if (callback != null) {
            AccountSettings accountSettings = event.accountSettings;
            callback.onAction(new ProfileEvent.Updated());
        }
    }
}
