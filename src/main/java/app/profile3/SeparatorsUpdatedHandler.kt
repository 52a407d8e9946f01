/*
 * After a separators update response, stores the NumberFormat2 as the currency format in the
 * shared settings and broadcasts the change as local. Unlike the currency and unit handlers, no
 * top-level field is updated alongside it.
 */
package app.profile3

import com.ecwid.android.accountsettings.api.network.ProfileUpdatedResponse
import app.profile.events.AccountSettingsUpdated
import app.events.EventMarker

internal class SeparatorsUpdatedHandler(
    private val separators: NumberFormat2,
) : (ProfileUpdatedResponse) -> Unit {
    override fun invoke(response: ProfileUpdatedResponse) {
        // Replaces just currencyFormat inside formatsAndUnits; copy carries every other
        // settings field over unchanged.
        AccountSettingsManager.currentSettings = AccountSettingsManager.currentSettings.copy(
            formatsAndUnits = AccountSettingsManager.currentSettings.formatsAndUnits.copy(
                currencyFormat = separators,
            ),
        )
        // The event is posted after the assignment, so it carries the new currency format; the
        // marker, the debug log and notifyChanged follow in that order.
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
