/*
 * Applies a value according to kind: kind 0 copies a barcode's value into the fragment's UPC input
 * and focuses it, while any other kind writes the target weight unit's name into the given
 * profile.
 */
package app.variations.callbacks

import app.barcode.Code
import com.ecwid.android.accountsettings.storage.entity.ProfileRealmEntity
import com.ecwid.android.features.products.variations.details.view.ProductVariationDetailsFragment
import app.profile3.WeightUnit

class VariationBinder(private val target: Any, private val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        if (kind == 0) {
            val code = (value as Code).value
            val input = (target as ProductVariationDetailsFragment).upcInput
            input!!.value = code
            (target as ProductVariationDetailsFragment).upcInput!!.requestFocus()
        } else {
            val profile = value as ProfileRealmEntity
            val options = profile.formatsAndUnits
            // The assignment is skipped when formatsAndUnits is null.
            options?.weightUnit = (target as WeightUnit).name
        }
    }
}
