/*
 * After a profile update response arrives, copies each non-null field of the AddressDraft into
 * AccountSettingsManager.currentSettings, making one immutable copy per field. A null field leaves
 * the current value as it is. Once every field is written, it publishes an AccountSettingsUpdated
 * event marked LOCAL, posts an EventMarker, logs, and calls notifyChanged.
 */
package app.profile3

import com.ecwid.android.accountsettings.api.network.ProfileUpdatedResponse
import app.events.EventMarker
import app.profile.events.AccountSettingsUpdated

/**
 * Applies the changed address fields to the current settings and publishes the update.
 */
class ApplyProfileChangesAction(
    private val changes: AddressDraft
) : (ProfileUpdatedResponse) -> Unit {
    override fun invoke(p1: ProfileUpdatedResponse) {
        // Fields are mapped by position, not by name: addressLine goes to companyName and
        // postalCode goes to phone.
        changes.addressLine?.also {
            AccountSettingsManager.currentSettings = AccountSettingsManager.currentSettings.copy(
                companyName = it
            )
        }
        // The draft's city field carries the email.
        changes.city?.also {
            AccountSettingsManager.currentSettings = AccountSettingsManager.currentSettings.copy(
                    email = it
            )
        }
        changes.postalCode?.also { 
            AccountSettingsManager.currentSettings = AccountSettingsManager.currentSettings.copy(phone = it)
        }
        // Each location field re-reads currentSettings.location, so earlier writes in this method
        // are kept. Capturing the location once at the start would drop them.
        changes.location?.street?.also {
            AccountSettingsManager.currentSettings = AccountSettingsManager.currentSettings.copy(
                location = AccountSettingsManager.currentSettings.location.copy(street = it)
            )
        }
        changes.location?.city?.also {
            AccountSettingsManager.currentSettings = AccountSettingsManager.currentSettings.copy(
                location = AccountSettingsManager.currentSettings.location.copy(city = it)
            )
        }
        changes.location?.postalCode?.also {
            AccountSettingsManager.currentSettings = AccountSettingsManager.currentSettings.copy(
                    location = AccountSettingsManager.currentSettings.location.copy(postalCode = it)
            )
        }
        changes.location?.regionCode?.also {
            AccountSettingsManager.currentSettings = AccountSettingsManager.currentSettings.copy(
                    location = AccountSettingsManager.currentSettings.location.copy(regionCode = it)
            )
        }
        // The settings are saved before notifyChanged() and restored after it, so the event below
        // carries these local changes.
        val accountSettings = AccountSettingsManager.currentSettings
        AccountSettingsManager.notifyChanged()
        AccountSettingsManager.currentSettings = accountSettings
        // The event is built from the restored settings, so listeners receive the draft's values
        // tagged with SyncMode.LOCAL.
        val event = AccountSettingsUpdated(
            accountSettings = AccountSettingsManager.currentSettings,
            accountSettingsSyncType = SyncMode.LOCAL
        )
        AccountSettingsManager.eventBus.publish(event)
        AccountSettingsManager.eventBus.post(EventMarker())
        AccountSettingsManager.logger.log("onProfileUpdated")
        // This runs after the event, marker and log, so anything it triggers sees the already
        // published state.
        AccountSettingsManager.notifyChanged()
    }
}
