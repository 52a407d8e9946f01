/*
 * After a recurring subscriptions update response, marks recurring subscriptions as shown in the
 * control panel in the shared settings and broadcasts the change. It takes no parameters, and the
 * value it sets is always true.
 */
package app.profile3

import com.ecwid.android.accountsettings.api.network.ProfileUpdatedResponse
import app.profile.events.AccountSettingsUpdated
import app.events.EventMarker
import app.merchant.RecurringSubscriptionsSettings

internal class SettingsUpdatedHandler : (ProfileUpdatedResponse) -> Unit {

    override fun invoke(response: ProfileUpdatedResponse) {
        // Only showRecurringSubscriptionsInControlPanel changes; supportedPaymentMethodsStatuses is read from the current
        // settings, so the rebuilt RecurringSubscriptionsSettings keeps its value.
        val updatedSettings = AccountSettingsManager.currentSettings.settings.copy(
            recurringSubscriptionsSettings = RecurringSubscriptionsSettings(
                showRecurringSubscriptionsInControlPanel = true,
                supportedPaymentMethodsStatuses = AccountSettingsManager.currentSettings.settings.recurringSubscriptionsSettings.supportedPaymentMethodsStatuses
            ),
        )
        // Only the settings field is replaced; copy carries every other top-level value over
        // unchanged.
        AccountSettingsManager.currentSettings = AccountSettingsManager.currentSettings.copy(
            settings = updatedSettings,
        )
        // Posting after the assignment lets the AccountSettingsUpdated event carry the new flag;
        // it is tagged LOCAL and followed by a marker.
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
