/*
 * Holds an order invoice value, which may be null.
 */
package app.orders.model

data class OrderInvoice(
    val invoice: String?
)
