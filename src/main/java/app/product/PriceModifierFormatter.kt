/*
 * Formats a price modifier as signed text: absolute modifiers go through the currency formatter,
 * percent modifiers through the label formatter, always on the magnitude.
 */
package app.product

import app.di10.AppResources
import app.format.FormatterRegistry
import app.strings.StringResources
import com.ecwid.android.data.products.objects.ProductOptionValue.ModifierType
import kotlin.math.abs

object PriceModifierFormatter {
    fun formatPriceModifier(d: Double, type: ModifierType): String {
        val absModifier = when (type) {
            ModifierType.ABSOLUTE -> {
                FormatterRegistry.currencyFormatter.apply(abs(d))
            }
            ModifierType.PERCENT -> {
                FormatterRegistry.labelFormatter.apply(abs(d))
            }
        }
        // The sign comes only from the chosen template, and zero counts as minus, so 0.0 uses the
        // minus template.
        return String.format(
            AppResources.context.getString(
                if (d > 0.0) StringResources.product_option_price_modifier_plus else StringResources.product_option_price_modifier_minus
            ),
            absModifier
        )
    }
}
