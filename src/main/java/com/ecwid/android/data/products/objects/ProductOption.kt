package com.ecwid.android.data.products.objects

import app.product.model.OptionType
import java.io.Serializable

/**
 * One option of a product: its name, its type, the choices it offers and whether the buyer must
 * fill it in. Screens edit it in place, so every field is writable.
 */
data class ProductOption(
    var name: String = "",
    var type: OptionType,
    var choices: List<ProductOptionValue> = ArrayList(),
    var required: Boolean = false,
) : Serializable {

    /** The index of the first choice marked default, or null; setting it marks that choice only. */
    var defaultChoice: Int?
        get() = choices.indexOfFirst { it.isDefault }.takeIf { it >= 0 }
        set(value) {
            choices.forEachIndexed { index, choice -> choice.isDefault = index == value }
        }

    /**
     * The choice an order takes when none is picked: the default one, or the first one when the
     * option is required and takes a single value.
     */
    val requiredDefaultChoice: Int?
        get() = defaultChoice
            ?: if (required && type.singleSelection() && choices.isNotEmpty()) 0 else null

    fun getOptionType(): OptionType = type

    /** Selection options offer values to pick from; input options (text, date, files) offer none. */
    fun areValuesAvailable(): Boolean = choices.isNotEmpty()
}
