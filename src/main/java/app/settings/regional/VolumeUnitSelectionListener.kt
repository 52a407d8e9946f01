/*
 * Maps a picked index to a NumberFormat and compares it with weightFormat, first in the
 * presenter's profile and then in AccountSettingsManager's current settings. The async profile
 * update starts only when both differ, while tracking needs just the first difference.
 */
package app.settings.regional

import com.ecwid.android.settings.regional.view.RegionalSettingsFragment
import app.profile3.AccountSettingsManager
import app.profile3.FormatsAndUnitsRequest
import app.profile3.FormatsUpdatedHandler
import network.NumberFormat
import app.profile3.ProfileFormatsUpdater
import resources.StringResources

class VolumeUnitSelectionListener(
    private val fragment: RegionalSettingsFragment
) : (Int) -> Unit {

    override fun invoke(index: Int) {
        with(fragment.presenter) {
            // The index maps by NumberFormat enum order, and an out-of-range index throws.
            val selectedFormat = NumberFormat.values()[index]
            if (selectedFormat != profile?.formatsAndUnits?.weightFormat) {
                val newNumberFormat = selectedFormat
                if (newNumberFormat != AccountSettingsManager.currentSettings.formatsAndUnits.weightFormat) {
                    val repository = AccountSettingsManager.getRepository()
                    repository
                        .loadProfileAsync(
                            FormatsAndUnitsRequest(repository, newNumberFormat),
                            ProfileFormatsUpdater(repository, newNumberFormat),
                            FormatsUpdatedHandler(newNumberFormat),
                            AccountSettingsManager.updateErrorHandler
                        )
                }
                // Tracking runs once the request is started, not once it completes.
                screenTracker.track(StringResources.account_settings_weight_unit)
            }
        }
    }
}
