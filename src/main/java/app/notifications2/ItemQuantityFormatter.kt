/*
 * Turns one order item into a notification line. A quantity of exactly 1 gives the bare name, or
 * "" if null. A null or other quantity fills a pattern with the name cut to 120 characters and the
 * quantity.
 */
package app.notifications2

import app.di10.AppResources
import app.orders.mapping.OrderItem
import app.strings.StringResources

internal object ItemQuantityFormatter: (OrderItem) -> String {

    override fun invoke(item: OrderItem): String {
        val nameSrc: String? = item.name
        val quantity: Long? = item.quantity
        val name: String
        if (quantity == null || quantity != 1L) {
            val truncatedName = nameSrc?.take(120)
            name = String.format(
                AppResources.getString(StringResources.notifications_order_quantity_pattern),
                truncatedName,
                item.quantity
            )
        } else {
            name = nameSrc ?: ""
        }
        return name
    }
}
