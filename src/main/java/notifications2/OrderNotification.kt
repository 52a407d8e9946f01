/*
 * Records one order notification: the order's id and the time it was received.
 */
package notifications2

data class OrderNotification(
    val orderId: String,
    val receivingTime: Long,
)
