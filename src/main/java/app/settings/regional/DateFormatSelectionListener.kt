/*
 * Handles a picked date format index. It maps the index to a DateFormat and, when that differs
 * from the presenter's profile, tracks the change first. If the stored settings also differ, it
 * then starts the async profile save with request, updater, success and error handlers.
 */
package app.settings.regional

import app.orderfilter.ProfileDateFormatUpdater
import com.ecwid.android.settings.regional.view.RegionalSettingsFragment
import app.profile3.AccountSettingsManager
import network.DateFormat
import app.profile3.FormatRequest
import app.profile3.FormatUpdatedHandler
import resources.StringResources

class DateFormatSelectionListener(
    private val fragment: RegionalSettingsFragment
) : (Int) -> Unit {

    override fun invoke(index: Int) {
        with(fragment.presenter) {
            // An index beyond DateFormat.values() throws.
            val selectedFormat = DateFormat.values()[index]
            if (selectedFormat != profile?.dateFormat) {
                // Tracking runs before the save and whether or not a request is sent.
                screenTracker.track(StringResources.account_settings_date_format)
                val newDateFormat = selectedFormat
                if (newDateFormat != AccountSettingsManager.currentSettings.formatsAndUnits.dateFormat) {
                    val repository = AccountSettingsManager.getRepository()
                    repository
                        .loadProfileAsync(
                            FormatRequest(repository, newDateFormat),
                            { ProfileDateFormatUpdater(newDateFormat, 1)(it) },
                            FormatUpdatedHandler(newDateFormat),
                            AccountSettingsManager.updateErrorHandler
                        )
                }
            }
        }
    }
}
