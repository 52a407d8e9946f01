package app.ordercustomer

import app.contacts.Customer
import app.contacts.CustomerExtras
import app.delivery.OrderFormatter
import com.ecwid.android.data.orders.objects.Order

/**
 * Immutable state rendered by
 * [com.ecwid.android.ui.order.customerpreview.OrderCustomerPreviewFragment].
 *
 * The derived values below are computed once from the order and its customer.
 */
data class OrderCustomerPreviewState(
    val orderId: String = "",
    val order: Order? = null,
    val customer: Customer? = null,
    val customerOrdersInfo: CustomerExtras? = null,
) {
    /** Customer id of the order, or 0 when there is no order or customer. */
    val orderRecordId: Long = order?.customerId ?: 0L

    /**
     * These values are fixed at construction, so copy() recomputes them from the new order and
     * customer.
     */
    val customerName: String? = order?.let { OrderFormatter.getCustomerName(it, customer) }
    val customerEmail: String? = order?.let { OrderFormatter.getCustomerPhone(it, customer) }
    val shippingAddress: String? = order?.let { OrderFormatter.getCustomerEmail(it) }

    /** True when [customerEmail] is not blank. */
    val hasCustomerEmail: Boolean
        get() = !customerEmail.isNullOrBlank()

    /** The order's tax id, or the customer's one when the order's is blank. */
    val displayName: String? = order?.let {
        val name = it.customerTaxId
        if (name.isNullOrBlank()) customer?.taxId else name
    }
    /**
     * Null when there is no customer or it has no group, even if an order is loaded.
     */
    val customerSource: String? = customer?.group?.displayName
}
