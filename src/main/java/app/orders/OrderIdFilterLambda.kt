/*
 * Builds a query over OrderRealmEntity rows inside a write transaction. It starts from the
 * storage's true predicate and narrows to the given order's id, then returns the query without
 * running it.
 */
package app.orders

import io.realm.kotlin.MutableRealm
import app.realm.predicates.equalTo
import io.realm.kotlin.query.RealmQuery
import com.ecwid.android.data.orders.api.storage.entities.OrderRealmEntity
import com.ecwid.android.data.orders.objects.Order

internal class OrderIdFilterLambda(
    private val repository: OrdersStorage,
) : (MutableRealm, Order) -> RealmQuery<OrderRealmEntity> {
    override operator fun invoke(realm: MutableRealm, order: Order): RealmQuery<OrderRealmEntity> =
        OrdersStorage.truePredicate(realm).equalTo("id", order.orderId)
}
