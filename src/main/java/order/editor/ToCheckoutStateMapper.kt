/*
 * Ignores the incoming OrderTotal and returns a new one built from the held order's subtotal and
 * total.
 */
package order.editor

import com.ecwid.android.data.orders.objects.Order

class ToCheckoutStateMapper(val order: Order): Function1<OrderTotal, OrderTotal> {

    override fun invoke(state: OrderTotal): OrderTotal {
        return OrderTotal(
            order.subtotal,
            order.total
        )
    }
}
