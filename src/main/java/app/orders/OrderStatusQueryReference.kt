/*
 * Returns the storage's query for orders in the Paid status group, for the given realm handle.
 */
package app.orders

import com.ecwid.android.data.orders.objects.status.StatusGroup

class OrderStatusQueryReference(private val receiver: OrdersStorage) : Function1<tl0.g_2, Any?> {

    override fun invoke(p1: tl0.g_2): Any? = receiver.queryByStatuses(p1, StatusGroup.Paid)

}
