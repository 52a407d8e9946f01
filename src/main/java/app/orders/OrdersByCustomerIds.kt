/*
 * Narrows OrdersStorage.notDeletedQuery to orders whose customerId is among the given ids, then
 * maps each found row to an Order.
 */
package app.orders

import app.realm.predicates.inCollection
import com.ecwid.android.data.orders.objects.Order
import com.ecwid.android.data.orders.objects.OrderMapper
import io.realm.kotlin.Realm

/** The live orders of the customers whose ids are [customerIds]. */
class OrdersByCustomerIds(
    private val service: OrdersStorage,
    private val customerIds: List<Long>,
) : (Realm) -> List<Order> {
    /**
     * Each row found is converted by OrderMapper.toOrder, so the list keeps the query's order.
     */
    override fun invoke(realm: Realm): List<Order> =
        OrdersStorage.notDeletedQuery(realm, true)
            .inCollection("customerId", customerIds)
            .find()
            .map { OrderMapper.toOrder(it) }
}
