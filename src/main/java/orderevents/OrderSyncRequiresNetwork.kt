/*
 * Event carrying the id of an order whose sync needs network.
 */
package orderevents

internal data class OrderSyncRequiresNetwork(val orderId: String)
