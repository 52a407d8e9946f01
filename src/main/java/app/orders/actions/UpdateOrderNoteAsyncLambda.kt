/*
 * Follows the same path as the form update, but the action given to refreshOrderWithNetworkCheck
 * is an UpdateOrderNoteLambda carrying the new note.
 */
package app.orders.actions

import orderevents.OrderDetails

class UpdateOrderNoteAsyncLambda(
    private val repository: OrdersRepository,
    private val newOrderId: String,
    private val newNote: String?
) : Function0<OrderDetails?> {

    override fun invoke(): OrderDetails? {
        return OrdersRepository.refreshOrderWithNetworkCheck(repository, newOrderId, UpdateOrderNoteLambda(repository, newNote))
    }
}
