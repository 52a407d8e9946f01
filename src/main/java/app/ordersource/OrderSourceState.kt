/*
 * Screen state with an order's UTM data and history, empty by default.
 */
package app.ordersource

import app.orders.model.OrderUtmData

data class OrderSourceState(
    val utmData: OrderUtmData? = null,
    val utmHistory: List<OrderUtmData> = emptyList(),
)
