/*
 * Customer plus the last billing and shipping addresses for the order editor; each of them may be
 * null.
 */
package app.order.editor2

import app.contacts.Customer
import com.ecwid.android.orders.model.events.OrderAddress

data class OrderEditorCustomerData(
    val customer: Customer?,
    val lastBillingAddress: OrderAddress?,
    val lastShippingAddress: OrderAddress?,
)
