/*
 * Bundles an order id with its order, item count and weight, taxes and customer data; only the id
 * is required.
 */
package orderevents

import app.prilera.ItemsTaxes
import app.contacts.Customer
import app.contacts.CustomerExtras
import com.ecwid.android.data.orders.objects.Order

/**
 * Count, weight and customer fields default to null, while order and taxes get fresh default
 * objects.
 */
data class OrderDetails(val orderId: String,
                                 val order: Order = Order.OrderFactory.create(),
                                 val itemsCount: Int? = null,
                                 val itemsWeight: Double? = null,
                                 val taxes: ItemsTaxes = ItemsTaxes(null),
                                 val customer: Customer? = null,
                                 val customerOrdersInfo: CustomerExtras? = null)
