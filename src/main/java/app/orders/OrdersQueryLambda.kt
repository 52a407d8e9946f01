/*
 * Returns, without running it, the query of non-deleted orders with grouping on for the given
 * scope.
 */
package app.orders

import com.ecwid.android.data.orders.api.storage.entities.OrderRealmEntity
import io.realm.kotlin.query.RealmQuery

class OrdersQueryLambda : Function1<tl0.g_2, RealmQuery<OrderRealmEntity>> {
    override fun invoke(scope: tl0.g_2): RealmQuery<OrderRealmEntity> =
        OrdersStorage.notDeletedQuery(scope, groupOrders = true)
}
