/*
 * Applies a successful update to the shared AccountSettingsManager state by storing the given
 * WeightUnit in currentSettings. It then posts a local AccountSettingsUpdated event with the new
 * settings, broadcasts a marker, logs and notifies listeners, in the same order as the formats
 * handler.
 */
package app.profile3

import com.ecwid.android.accountsettings.api.network.ProfileUpdatedResponse
import app.profile.events.AccountSettingsUpdated
import app.events.EventMarker

class TimeFormatUpdatedHandler(private val timeFormat: WeightUnit) :
    (Any?) -> Unit {
    override fun invoke(result: Any?) {
        val profile = result as ProfileUpdatedResponse
        val weightUnit = AccountSettingsManager.currentSettings.formatsAndUnits.copy(weightUnit = timeFormat)
        // Both the nested and the top-level weight unit are set, so the two stay equal.
        val profileInfo = AccountSettingsManager.currentSettings.copy(
            formatsAndUnits = weightUnit,
            weightUnit = timeFormat,
        )
        AccountSettingsManager.currentSettings = profileInfo
        AccountSettingsManager.eventBus.post(
            AccountSettingsUpdated(
                AccountSettingsManager.currentSettings,
                SyncMode.LOCAL,
            )
        )
        AccountSettingsManager.eventBus.broadcast(EventMarker())
        AccountSettingsManager.logger.log("onProfileUpdated")
        AccountSettingsManager.notifyChanged()
    }
}
