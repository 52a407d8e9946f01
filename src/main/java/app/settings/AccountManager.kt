package app.settings

import app.account.Account2
import app.account.AccountActivatedEvent
import app.profile.events.AccountSettingsLoaded
import app.profile3.AccountSettings
import java.util.concurrent.CopyOnWriteArraySet
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Hands each settings load on to the settings listeners (as the AccountSettings) and each account switch to the
 * account listeners (as the account). A listener added twice is kept once.
 */
object AccountManager {
    private val settingsListeners = CopyOnWriteArraySet<(AccountSettings) -> Unit>()
    private val accountListeners = CopyOnWriteArraySet<(Account2) -> Unit>()

    init {
        EventBus.getDefault().register(this)
    }

    fun addSettingsListener(listener: (AccountSettings) -> Unit) {
        settingsListeners += listener
    }

    fun addAccountListener(listener: (Account2) -> Unit) {
        accountListeners += listener
    }

    @Subscribe
    fun onSettingsLoaded(event: AccountSettingsLoaded) {
        settingsListeners.forEach { it(event.accountSettings) }
    }

    @Subscribe
    fun onAccountActivated(event: AccountActivatedEvent) {
        accountListeners.forEach { it(event.account) }
    }
}
