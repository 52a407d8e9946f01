/*
 * Base for objects that reconfigure from account settings. register subscribes the instance to the
 * default EventBus, and each AccountSettingsUpdated event is passed to the subclass's
 * applySettings.
 */
package app.format2;

import app.profile.events.AccountSettingsUpdated;
import app.profile3.AccountSettings;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class SettingsAwareListener<T> {
    public abstract void applySettings(AccountSettings accountSettings);

    public final void register() {
        EventBus.getDefault().register(this);
    }

    /**
     * Sticky, so an instance that registers late still gets the most recent settings event at
     * once.
     */
    @Subscribe(sticky = true)
    public void onAccountSettingsUpdated(AccountSettingsUpdated accountSettingsUpdated) {
        applySettings(accountSettingsUpdated.accountSettings);
    }
}
