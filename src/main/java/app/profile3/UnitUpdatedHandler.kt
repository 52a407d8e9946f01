/*
 * After a length unit update response, stores the LengthUnit in the shared settings and broadcasts
 * the new settings as a local change; the response is not read.
 */
package app.profile3

import com.ecwid.android.accountsettings.api.network.ProfileUpdatedResponse
import app.profile.events.AccountSettingsUpdated
import app.events.EventMarker

internal class UnitUpdatedHandler(
    private val unit: LengthUnit,
) : (ProfileUpdatedResponse) -> Unit {

    override fun invoke(response: ProfileUpdatedResponse) {
        val updatedFormats = AccountSettingsManager.currentSettings.formatsAndUnits.copy(
            dimensionsUnit = unit,
        )
        // The unit is kept in formatsAndUnits.dimensionsUnit and in the top-level dimensionsUnit; both
        // are replaced so the two agree.
        AccountSettingsManager.currentSettings = AccountSettingsManager.currentSettings.copy(
            formatsAndUnits = updatedFormats,
            dimensionsUnit = unit,
        )
        // The event is built from currentSettings after the assignment, so listeners see the new
        // unit; then a marker is posted, the step is logged and notifyChanged is called.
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
