/*
 * Returns the cached order details, and reloads them from the repository when the cached order is
 * empty or flagged needUpdate.
 */
package app.orders.actions

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import orderevents.OrderDetails

class RefreshOrderLambda(
    private val repository: OrdersRepository,
    private val orderId: String,
    private val callback: (() -> Unit)?
) : Function0<OrderDetails> {

    override fun invoke(): OrderDetails {
        var orderDetails: OrderDetails = repository.orderStore.getDetails(orderId)
        if (orderDetails.order.isEmpty() || orderDetails.order.needUpdate) {
            // Before the reload, the callback, or a no-op when it is null, is scheduled on the
            // Android main thread; subscribe() does not wait for it, so it may run after this
            // method returns.
            Single.fromCallable(ActionInvoker(callback ?: {})::invoke)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe()
            // Reload the order; the cached details stand in if that fails
            orderDetails = runCatching { repository.fetchOrder(orderId) }.getOrNull() ?: orderDetails
        }
        return orderDetails
    }
}
