/*
 * Reads the user realm with an OrdersByCustomerIds query over the order store for the given ids,
 * and returns the list.
 */
package app.orders.actions

import app.orders.OrdersByCustomerIds
import app.realm2.LegacyRealm

class LoadOrdersByIdsLambda(
    private val repository: OrdersRepository,
    private val ids: List<Long>
) : Function0<List<*>> {

    override fun invoke(): List<*> {
        return LegacyRealm.readUserRealm(OrdersByCustomerIds(repository.orderStore, ids))
    }
}
