/*
 * After a date-format update response, stores the DateFormat2 in the shared AccountSettingsManager
 * settings and broadcasts them as a local change; the response itself is not read.
 */
package app.profile3

import com.ecwid.android.accountsettings.api.network.ProfileUpdatedResponse
import app.profile.events.AccountSettingsUpdated
import app.events.EventMarker

internal class FormatUpdatedHandler(
    private val format: DateFormat2,
) : (ProfileUpdatedResponse) -> Unit {

    override fun invoke(response: ProfileUpdatedResponse) {
        val updatedFormats = AccountSettingsManager.currentSettings.formatsAndUnits.copy(
            dateFormat = format,
        )
        // The format is written both to formatsAndUnits.dateFormat and to the top-level
        // dateFormat, so the two stay equal.
        AccountSettingsManager.currentSettings = AccountSettingsManager.currentSettings.copy(
            formatsAndUnits = updatedFormats,
            dateFormat = format,
        )
        // The event reads currentSettings after the assignment, so it carries the new format.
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
