/*
 * Handles a picked currency format index. It maps the index to a NumberFormat and compares it with
 * the presenter profile's currencyFormat. If the two differ, it also checks
 * AccountSettingsManager's current settings, and only when that check differs too does it start
 * the async profile save through the repository. The change is tracked after the first check
 * alone.
 */
package app.settings.regional

import com.ecwid.android.settings.regional.view.RegionalSettingsFragment
import app.profile3.AccountSettingsManager
import app.profile3.CurrencySeparatorsUpdater
import network.NumberFormat
import app.profile3.SeparatorsUpdatedHandler
import app.profile3.UpdateFormatsAction
import resources.StringResources

class CurrencySelectionListener(
    private val fragment: RegionalSettingsFragment
) : (Int) -> Unit {

    override fun invoke(index: Int) {
        with(fragment.presenter) {
            // The index maps by NumberFormat enum order, and an out-of-range index throws.
            val selectedFormat = NumberFormat.values()[index]
            if (selectedFormat != profile?.formatsAndUnits?.currencyFormat) {
                val newNumberFormat = selectedFormat
                if (newNumberFormat != AccountSettingsManager.currentSettings.formatsAndUnits.currencyFormat) {
                    val repository = AccountSettingsManager.getRepository()
                    repository
                        .loadProfileAsync(
                            UpdateFormatsAction(repository, newNumberFormat),
                            CurrencySeparatorsUpdater(repository, newNumberFormat),
                            SeparatorsUpdatedHandler(newNumberFormat),
                            AccountSettingsManager.updateErrorHandler
                        )
                }
                screenTracker.track(StringResources.account_settings_currency)
            }
        }
    }
}
