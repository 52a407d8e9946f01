/*
 * UTM source, medium and campaign for an order, with an optional timestamp.
 */
package app.orders.model

import java.util.Date

data class OrderUtmData(
    val source: String,
    val medium: String,
    val campaign: String,
    val timestamp: Date?
)
