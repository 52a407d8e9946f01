/*
 * Holds the sum, items, payment status and preorder flag, which run() destructures in this order.
 */
package app.notifications2

import app.orders.mapping.OrderItem
import com.ecwid.android.data.orders.objects.status.PaymentStatus

data class OrderNotificationData(
    val sum: Double?,
    val items: List<OrderItem>,
    val paymentStatus: PaymentStatus?,
    val isPreorder: Boolean
)
