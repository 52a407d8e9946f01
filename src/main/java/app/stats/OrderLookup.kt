package app.stats

import app.orders.OrdersStorage
import app.realm.predicates.equalTo
import io.realm.kotlin.TypedRealm

/**
 * Whether the order with this id is stored already and not deleted; a push about such an order
 * is not reported as new.
 */
class OrderLookup(
    private val storage: OrdersStorage,
    private val orderId: String,
) : (TypedRealm) -> Boolean {
    override fun invoke(realm: TypedRealm): Boolean =
        OrdersStorage.notDeletedQuery(realm, true)
            .equalTo("id", orderId)
            .first()
            .find() != null
}
