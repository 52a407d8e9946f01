/*
 * After a currency update response, writes the Currency's code, prefix and suffix into the shared
 * settings and broadcasts them as a local change; the response is not read.
 */
package app.profile3

import com.ecwid.android.accountsettings.api.network.ProfileUpdatedResponse
import app.profile.events.AccountSettingsUpdated
import app.events.EventMarker

internal class ProfileUpdatedHandler(
    private val params: Currency,
) : (ProfileUpdatedResponse) -> Unit {
    override fun invoke(response: ProfileUpdatedResponse) {
        val updatedFormats = AccountSettingsManager.currentSettings.formatsAndUnits.copy(
            currencyCode = params.currencyCode,
            currencyPrefix = params.prefix,
            currencySuffix = params.suffix,
        )
        // Code, prefix and suffix are kept both inside formatsAndUnits and as top-level fields,
        // and both sets are replaced here so they match.
        AccountSettingsManager.currentSettings = AccountSettingsManager.currentSettings.copy(
            formatsAndUnits = updatedFormats,
            prefix = params.prefix,
            suffix = params.suffix,
            currencyCode = params.currencyCode,
        )
        // The event reads currentSettings after the assignment, so it carries the new currency.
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
