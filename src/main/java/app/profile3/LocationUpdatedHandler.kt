/*
 * After a company address update response, replaces the stored location with one built from the
 * LocationValue and broadcasts the new settings as a local change.
 */
package app.profile3

import com.ecwid.android.accountsettings.api.network.ProfileUpdatedResponse
import com.ecwid.android.data.address.objects.Location
import app.profile.events.AccountSettingsUpdated
import app.events.EventMarker

internal class LocationUpdatedHandler(
    private val location: LocationValue,
) : (ProfileUpdatedResponse) -> Unit {

    override fun invoke(response: ProfileUpdatedResponse) {
        // A fresh Location replaces the old one, so any other Location parameter falls back to its
        // default instead of keeping its old value; address maps to street, zip to postalCode,
        // state to regionCode, and countryName is dropped.
        AccountSettingsManager.currentSettings = AccountSettingsManager.currentSettings.copy(
            location = Location(
                street = location.address,
                city = location.city,
                postalCode = location.zip,
                countryCode = location.countryCode,
                regionCode = location.state,
            ),
        )
        // Posted after the assignment, so the event carries the new location.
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
