/*
 * Fetches the order whose id was fixed at construction; every invoke calls the repository again.
 */
package app.orders.actions

import com.ecwid.android.data.orders.objects.Order

internal class GetOrderAction(
    private val repository: OrdersRepository,
    private val orderId: String,
) : () -> Order {
    override fun invoke(): Order {
        return repository.fetchOrder(orderId).order
    }
}
