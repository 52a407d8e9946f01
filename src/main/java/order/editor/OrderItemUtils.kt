/*
 * Decides whether two order items are the same line. They must match by saved id, or by product
 * when both are unsaved, then pass a price check and have equal option sets. toCartItems reduces
 * the options to comparable sets for that last step.
 */
package order.editor

import com.google.android.gms.internal.measurement.y6_2
import app.orders.mapping.OrderItem
import app.orders.mapping.OrderItemOption
import app.orders.mapping.OrderItemOptions

fun isSameOrderItem(first: OrderItem, second: OrderItem?): Boolean {
    if (second == null) return false

    val firstId = first.id
    val secondId = second.id

    // A null or zero id marks an unsaved item. For example, ids null and 0 with the same productId
    // match, but ids 5 and 0 do not.
    val secondIsNewItem = (secondId ?: 0L) == 0L
    var areEqual = firstId != null && firstId != 0L && firstId == secondId
    if (!areEqual) {
        // items that are not saved yet are matched by their product
        val firstIsNewItem = (firstId ?: 0L) == 0L
        val sameProductId = first.productId == second.productId
        areEqual = (firstIsNewItem && secondIsNewItem && sameProductId)
    }
    if (!areEqual) return false

    // Missing prices are compared as 0.00.
    val firstPrice = first.price ?: 0.00
    val secondPrice = second.price ?: 0.00
    val samePrice = y6_2.b(firstPrice, secondPrice)

    return samePrice && first.options.toCartItems() == second.options.toCartItems()
}

fun OrderItemOptions.toCartItems(): Set<ComparableOrderItemOption> =
    items.map { option ->
        val type = if (option.type in OrderItemOption.choiceTypes) "CHOICE" else option.type ?: ""
        val value = option.value ?: ""
        val values = option.values.takeIf { !it.isNullOrEmpty() }?.toSet() ?: setOf(value)

        val files = option.files?.items
            ?.map { file ->
                ComparableOrderItemOptionFile(
                    id = file.id ?: 0L,
                    size = file.size ?: 0L,
                    name = file.name ?: "",
                    url = file.url ?: ""
                )
            }
            ?.toSet()
            ?: emptySet()

        ComparableOrderItemOption(
            name = option.name ?: "",
            type = type,
            value = value,
            values = values,
            files = files
        )
    }.toSet()
