package app.realm2

import app.core2.CallExecutor
import app.orders.actions.OrdersRepository

/**
 * Deletes the order being edited: on the server first, then marks it deleted in the local store.
 * A failed request throws, and the local copy stays.
 */
class DraftDeleteTx(
    private val repository: OrdersRepository,
    private val orderId: String
) : () -> Unit {
    override fun invoke() {
        CallExecutor.executeLazily { repository.ordersApi.createService().deleteOrder(orderId) }
        repository.orderStore.markDeleted2(listOf(orderId))
    }
}
