package app.orders.mapping

import app.product.model.OptionType

/**
 * A choice made on an option while an order line is edited: the option's name and type, the text entered (text and
 * date options), or the value selected or unselected (list options).
 */
class OrderLabel(
    val name: String,
    val type: OptionType,
    val text: String? = null,
    val selection: OptionSelection? = null,
    val isSelected: Boolean = false,
) {
    /** The option that the choice is made on. */
    val id: String
        get() = name
}
