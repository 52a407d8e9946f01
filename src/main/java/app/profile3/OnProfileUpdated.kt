/*
 * Once a flag update succeeds, writes the flag into the current settings'
 * autoAbandonedSalesRecovery. It then publishes an AccountSettingsUpdated event marked LOCAL,
 * posts an EventMarker, logs, and notifies listeners.
 */
package app.profile3

import com.ecwid.android.accountsettings.api.network.ProfileUpdatedResponse
import app.events.EventMarker
import app.profile.events.AccountSettingsUpdated

/**
 * Updates local state after a successful Yes-No toggle update.
 */
class OnProfileUpdated(
    private val flag: Boolean
) : (ProfileUpdatedResponse) -> Unit {
    override fun invoke(p1: ProfileUpdatedResponse) {
        AccountSettingsManager.currentSettings =
            AccountSettingsManager.currentSettings.copy(autoAbandonedSalesRecovery = flag)
        // The event is built after the copy, so it carries the new flag value.
        val event = AccountSettingsUpdated(
            accountSettings = AccountSettingsManager.currentSettings,
            accountSettingsSyncType = SyncMode.LOCAL
        )
        AccountSettingsManager.eventBus.publish(event)
        AccountSettingsManager.eventBus.post(EventMarker())
        AccountSettingsManager.logger.log("onProfileUpdated")
        AccountSettingsManager.notifyChanged()
    }
}
