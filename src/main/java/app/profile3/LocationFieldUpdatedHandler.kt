/*
 * After a profile update response, sets the stored location's regionCode to the given string and
 * broadcasts the settings as a local change; the response is ignored.
 */
package app.profile3

import com.ecwid.android.accountsettings.api.network.ProfileUpdatedResponse
import app.profile.events.AccountSettingsUpdated
import app.events.EventMarker

internal class LocationFieldUpdatedHandler(
    private val value: String,
) : (ProfileUpdatedResponse) -> Unit {

    override fun invoke(response: ProfileUpdatedResponse) {
        // Only regionCode changes; the nested copy keeps every other location field.
        AccountSettingsManager.currentSettings = AccountSettingsManager.currentSettings.copy(
            location = AccountSettingsManager.currentSettings.location.copy(
                regionCode = value,
            )
        )
        // The event reads currentSettings after the assignment above, so listeners get the updated
        // region; the marker is posted after it.
        AccountSettingsManager.eventBus.apply {
            postEvent(
                AccountSettingsUpdated(
                    accountSettings = AccountSettingsManager.currentSettings,
                    accountSettingsSyncType = SyncMode.LOCAL,
                )
            )
            postMarker(EventMarker())
        }
        AccountSettingsManager.logger.debug("onProfileUpdated")
        AccountSettingsManager.notifyChanged()
    }
}
