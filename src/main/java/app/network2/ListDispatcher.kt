/*
 * Singleton callback for order ids. It either dispatches an EmptyAction at once or loads those
 * orders asynchronously and passes them to NameMapBuilder.
 */
package app.network2

import app.core2.RxUtils
import app.customers.events.EmptyAction
import app.orders.actions.LoadOrdersByIdsLambda

object ListDispatcher : (List<Long>) -> Unit {

    @JvmStatic
    val instance: ListDispatcher get() = this

    override fun invoke(orderIds: List<Long>) {

        // An empty id list skips the load entirely.
        if (orderIds.isEmpty()) {
            CustomerSync.dispatch(EmptyAction())
        } else {
            val personInfoFetcher = CustomerSync.personInfoFetcher
            RxUtils.subscribeAsync(
                NameMapBuilder,
                null,
                LoadOrdersByIdsLambda(personInfoFetcher, orderIds),
                2
            )
        }
    }
}
