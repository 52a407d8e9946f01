/*
 * After a region update succeeds, stores the new country code in the current settings' location
 * and clears its region code. It then publishes a LOCAL AccountSettingsUpdated event, posts an
 * EventMarker, logs, and notifies listeners.
 */
package app.profile3

import com.ecwid.android.accountsettings.api.network.ProfileUpdatedResponse
import app.events.EventMarker
import app.profile.events.AccountSettingsUpdated

/** Applies the side effect of a region update. */
class UpdateRegionAction(
    private val region: String
) : (ProfileUpdatedResponse) -> Unit {
    override fun invoke(p1: ProfileUpdatedResponse) {
        val ls = AccountSettingsManager.currentSettings.location
        // The region code is reset to empty whenever the country is set here. All other location
        // fields are kept from ls.
        AccountSettingsManager.currentSettings = AccountSettingsManager.currentSettings.copy(
            location = ls.copy(
                countryCode = region,
                regionCode = ""
            )
        )
        // The event is built after the write, so it carries the new country.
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
