/*
 * Hands a DeleteStatusCall for the order to CallExecutor.executeLazily, then marks the id deleted
 * in the order store and logs it.
 */
package app.orders.actions

import app.core2.CallExecutor
import app.flags.DeleteStatusCall

internal class MarkOrderDeletedAction(
    private val repository: OrdersRepository,
    private val orderId: String
) : () -> Unit {
    override fun invoke() {
        val orderFlagsApi = repository.ordersApi
        val flagsCall = DeleteStatusCall(orderFlagsApi, orderId)
        CallExecutor.executeLazily(flagsCall)
        // Skipped if executeLazily throws.
        repository.orderStore.markDeleted2(listOf(orderId))
        repository.orderStore.logger.log(orderId, "markDeleted(orderId = {}) -> marked")
    }
}
