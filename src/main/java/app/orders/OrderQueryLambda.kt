/*
 * Returns the storage's notDeletedQuery with its flag set to true, without running it, so callers
 * can add conditions before they find results.
 */
package app.orders

import io.realm.kotlin.TypedRealm as QueryScope
import io.realm.kotlin.query.RealmQuery
import com.ecwid.android.data.orders.api.storage.entities.OrderRealmEntity

internal class OrderQueryLambda(
    private val repository: OrdersStorage,
) : (QueryScope) -> RealmQuery<OrderRealmEntity> {
    override operator fun invoke(scope: QueryScope): RealmQuery<OrderRealmEntity> = OrdersStorage.notDeletedQuery(scope, true)
}
