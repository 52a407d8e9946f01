package app.cart.repository

import app.core2.ClipboardUtils
import app.orders.mapping.OrderItem
import app.taldalin.LabelValueFormatter

/** What the abandoned cart's screen does with the cart's lines beyond showing them. */
object CartRepository {

    @JvmField
    val copyActions = CopyActions()

    class CopyActions {
        /** Copies a cart line to the clipboard: its name, each chosen option ("Size: L") and its SKU, a line each. */
        fun copyItem(item: OrderItem) {
            val lines = listOfNotNull(item.name) + item.options.items.map(LabelValueFormatter) + listOfNotNull(item.sku)
            ClipboardUtils.copyToClipboard("item", lines.filter { it.isNotBlank() }.joinToString("\n"))
        }
    }
}
