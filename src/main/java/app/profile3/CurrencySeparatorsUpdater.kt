/*
 * Writes the decimal and group separators from a NumberSeparators into a stored profile entity's
 * currency formats, applied as a function of that entity.
 */
package app.profile3

import app.auth3.NumberSeparators
import com.ecwid.android.accountsettings.storage.entity.ProfileRealmEntity

class CurrencySeparatorsUpdater(
    private val repository: ProfileRepository,
    private val separators: NumberSeparators,
) : (ProfileRealmEntity) -> Unit {
    override fun invoke(entity: ProfileRealmEntity) {
        // When formatsAndUnits is null, the entity is left unchanged.
        entity.formatsAndUnits?.apply {
            currencyDecimalSeparator = separators.decimalSeparator
            currencyGroupSeparator = separators.groupSeparator
        }
    }
}
