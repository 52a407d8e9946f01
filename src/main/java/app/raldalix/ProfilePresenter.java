/*
 * Feeds account settings into the profile store. attach keeps the store's dispatcher and registers
 * with the default EventBus, and after that each AccountSettingsLoaded event becomes a
 * ProfileLoaded action.
 */
package app.raldalix;

import app.profile.events.AccountSettingsLoaded;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import mvi.ActionCallback;
import mvi.ActionHandler;
import mvi.MviStore;

public final class ProfilePresenter extends ActionHandler {
    public ProfilePresenter(Class actionClass) {
        super(actionClass);
    }

    @Override
    public final void handleAction(Object action) {
        ProfileAction profileAction = (ProfileAction) action;
    }

    @Override
    public final void attach(MviStore.MessageDispatcher messageDispatcher) {
        // The dispatcher is stored before registering, so an event that arrives right after
        // registration is not dropped by the null check below.
        callback = messageDispatcher;
        EventBus.getDefault().register(this);
    }

    @Subscribe
    public final void onProfileUpdated(AccountSettingsLoaded accountSettingsLoaded) {
        ActionCallback<Action> actionCallback = callback;
        // Events that arrive while no dispatcher is attached are dropped silently.
        if (actionCallback != null) {
            actionCallback.onAction(new ProfileAction.ProfileLoaded(accountSettingsLoaded.accountSettings));
        }
    }
}
