/*
 * Handles a picked time format index. It maps the index to a TimeFormat, and when that differs
 * from both the presenter's profile and AccountSettingsManager's current settings, it starts the
 * async profile save with request, updater, success and error handlers.
 */
package app.settings.regional

import com.ecwid.android.settings.regional.view.RegionalSettingsFragment
import app.profile3.AccountSettingsManager
import app.profile3.ProfileFieldUpdater
import app.profile3.ProfileUpdatedHandler2
import app.profile3.TimeFormat
import app.profile3.TimeFormatRequest
import resources.StringResources

class TimeFormatSelectionListener(
    private val fragment: RegionalSettingsFragment
) : (Int) -> Unit {

    override fun invoke(index: Int) {
        with(fragment.presenter) {
            // The index maps by enum order, and an out-of-range index throws.
            val selectedFormat = TimeFormat.values()[index]
            if (selectedFormat != profile?.timeFormat) {
                val newTimeFormat = selectedFormat
                if (newTimeFormat != AccountSettingsManager.currentSettings.formatsAndUnits.timeFormat) {
                    val repository = AccountSettingsManager.getRepository()
                    repository
                        .loadProfileAsync(
                            TimeFormatRequest(repository, newTimeFormat),
                            { ProfileFieldUpdater(newTimeFormat)(it) },
                            ProfileUpdatedHandler2(newTimeFormat),
                            AccountSettingsManager.updateErrorHandler
                        )
                }
                // The change is tracked whenever the profile value differs, even if no save
                // started because the stored settings already matched.
                screenTracker.track(StringResources.account_settings_time_format)
            }
        }
    }
}
