package app.orders.mapping

import com.ecwid.android.data.products.objects.ProductOptionValue

/** One chosen value of an order line's option, with the price modifier it adds. */
data class OptionSelection(
    val value: String?,
    val priceModifier: Double?,
    val priceModifierType: ProductOptionValue.ModifierType?,
) {
    /** A selection is known by its value. */
    val id: String?
        get() = value

    /** Selections are listed by their value. */
    @JvmField
    val sortKey: String? = value
}
