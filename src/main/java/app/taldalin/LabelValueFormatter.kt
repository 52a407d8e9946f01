/*
 * Formats an order item option as its name, a colon and a space, then its value.
 */
package app.taldalin

import app.orders.mapping.OrderItemOption
import text.TextBuilder

object LabelValueFormatter : (OrderItemOption) -> String {
	override fun invoke(item: OrderItemOption): String = TextBuilder.concat(item.name, ": ").append(item.value).toString()
}
