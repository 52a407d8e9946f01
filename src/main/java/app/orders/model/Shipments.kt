/*
 * Shipment identifier and creation value; both may be null.
 */
package app.orders.model

data class Shipments(
    @JvmField val id: String?,
    val created: String?
)
