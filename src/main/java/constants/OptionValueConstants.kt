package constants

import app.product.model.ProductOptionType
import app.resources.ColorResources
import com.ecwid.android.data.products.objects.ProductOptionValue

/**
 * The fixed choices of the option screens: the types an option may be switched to, grouped by the
 * kind of its current type, and the price modifier's two menus (its kind, by index: 0 an amount in
 * the store's currency, 1 a percentage; and its sign), each item drawn in the colour at its index.
 */
object OptionValueConstants {
    val choiceTypes = listOf(ProductOptionType.SELECT, ProductOptionType.RADIO, ProductOptionType.SIZE)
    val checkboxTypes = listOf(ProductOptionType.CHECKBOX)
    val fileTypes = listOf(ProductOptionType.FILES)
    val textTypes = listOf(ProductOptionType.TEXTFIELD, ProductOptionType.TEXTAREA)
    val otherTypes = listOf(ProductOptionType.DATE)

    val labels = listOf("Amount", "%")
    /** The modifier kinds' symbols in the order of [labels]. */
    val modifierTypeSymbols = ProductOptionValue.ModifierType.entries.map { it.symbol() }
    val signs = listOf("+", "-")
    val colors = listOf(ColorResources.u2_label_primary, ColorResources.u2_label_primary)
}
