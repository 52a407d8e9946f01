/*
 * Maps a picked index to a WeightUnit. When that differs from both the presenter's profile and the
 * current stored settings, it starts an async profile update whose request is a lambda with its
 * result cast to ProfileUpdatedResponse. The change is tracked whenever the profile value differs.
 */
package app.settings.regional

import com.ecwid.android.settings.regional.view.RegionalSettingsFragment
import app.variations.callbacks.VariationBinder
import app.profile3.AccountSettingsManager
import com.ecwid.android.accountsettings.api.network.ProfileUpdatedResponse
import app.profile3.ProfileRequestLambda
import app.profile3.TimeFormatUpdatedHandler
import app.profile3.WeightUnit
import resources.StringResources

class WeightUnitSelectionListener(
    private val fragment: RegionalSettingsFragment
) : (Int) -> Unit {

    override fun invoke(index: Int) {
        with(fragment.presenter) {
            // The index maps by WeightUnit enum order, and an out-of-range index throws.
            val selectedUnit = WeightUnit.values()[index]
            if (selectedUnit != profile?.weightUnit) {
                val newWeightUnit = selectedUnit
                if (newWeightUnit != AccountSettingsManager.currentSettings.formatsAndUnits.weightUnit) {
                    val repository = AccountSettingsManager.getRepository()
                    repository.loadProfileAsync(
                        { ProfileRequestLambda(repository, newWeightUnit)() as ProfileUpdatedResponse },
                        VariationBinder(newWeightUnit, 1),
                        TimeFormatUpdatedHandler(newWeightUnit),
                        AccountSettingsManager.updateErrorHandler
                    )
                }
                // Tracking runs once the request is started, not once it completes.
                screenTracker.track(StringResources.account_settings_weight_unit)
            }
        }
    }
}
