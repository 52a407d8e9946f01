/*
 * Handles a successful profile response by writing the presenter's time format into both the
 * nested formats-and-units and the top-level field of the shared current settings, then announcing
 * the change through events, logging and a change notification.
 */
package app.profile3

import com.ecwid.android.accountsettings.api.network.ProfileUpdatedResponse
import app.events.EventMarker
import app.profile.events.AccountSettingsUpdated
import app.profile3.AccountSettingsManager.currentSettings
import app.profile3.AccountSettingsManager.eventBus
import app.profile3.AccountSettingsManager.logger
import app.profile3.AccountSettingsManager.notifyChanged

/**
 * Applies the updated time format to the current settings once the profile update succeeds.
 */
class ProfileUpdatedHandler2(
    private val presenter: TimeFormat
) : (ProfileUpdatedResponse) -> Unit {

    override fun invoke(response: ProfileUpdatedResponse) {
        val formatAndUnits =
            currentSettings.formatsAndUnits.copy(timeFormat = presenter)

        currentSettings = currentSettings.copy(
            formatsAndUnits = formatAndUnits,
            timeFormat = presenter,
        )

        // Posted after currentSettings is replaced, so the sticky event carries the new settings,
        // which later subscribers still receive.
        eventBus.postSticky(AccountSettingsUpdated(currentSettings, SyncMode.LOCAL))

        eventBus.post(EventMarker())

        logger.debug("onProfileUpdated")

        notifyChanged()
    }
}
