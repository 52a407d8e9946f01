package formatting

import app.contacts.Customer
import app.delivery.OrderFormatter
import app.orders.mapping.OrderItem
import com.ecwid.android.data.orders.objects.Order
import com.ecwid.android.data.orders.objects.status.FulfillmentStatus
import com.ecwid.android.data.orders.objects.status.PaymentStatus

/** The texts that the order details show for an order: item count, customer contacts and statuses. */
object OrderTextFormatter {

    fun countItems(items: List<OrderItem>): Int = OrderFormatter.countItems(items)

    fun customerName(order: Order, customer: Customer?): String? = OrderFormatter.getCustomerName(order, customer)

    fun customerPhone(order: Order, customer: Customer?): String = OrderFormatter.getCustomerPhone(order, customer)

    fun customerEmail(order: Order): String? = OrderFormatter.getCustomerEmail(order)

    fun paymentStatusText(status: PaymentStatus): String? = OrderFormatter.getPaymentStatusText(status)

    fun fulfillmentStatusText(status: FulfillmentStatus): String? = OrderFormatter.getFulfillmentStatusText(status)
}
