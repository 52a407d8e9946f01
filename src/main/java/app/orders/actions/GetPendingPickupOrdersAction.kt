/*
 * Returns a page of pending pickup orders matching a text query, passing limit and offset straight
 * to the local order store.
 */
package app.orders.actions

import app.orders.page.OrdersPage

class GetPendingPickupOrdersAction(private val repository: OrdersRepository,
                                   private val query: String, private val limit: Int, private val offset: Int)
    : Function0<OrdersPage> {
    override fun invoke(): OrdersPage {
        return repository.orderStore.pendingPickupOrders(query, limit, offset)
    }
}
