package app.network2

import app.core2.RxUtils
import app.names.EmptyAction
import app.orders.actions.LoadOrdersByIdsLambda

object ListDispatcher : (List<String>) -> Unit {

    override fun invoke(orderIds: List<String>) {

        // An empty id list dispatches EmptyAction at once and loads nothing. Otherwise orders are
        // loaded with NameMapBuilder as the handler.
        if (orderIds.isEmpty()) {
            CustomerSync.dispatch(EmptyAction())
        } else {
            val personInfoFetcher = CustomerSync.personInfoFetcher
            RxUtils.runAsync(
                NameMapBuilder,
                block = LoadOrdersByIdsLambda(personInfoFetcher, orderIds)
            )
        }
    }
}
