/*
 * Returns the order count discard query from the local order store and does nothing else.
 */
package app.orders.actions

import app.orders.OrderCountDiscardQuery

class LoadSettingsAction(
    private val repository: OrdersRepository
) : Function0<OrderCountDiscardQuery> {
    override fun invoke(): OrderCountDiscardQuery {
        return repository.orderStore.orderCountDiscardQuery()
    }
}
