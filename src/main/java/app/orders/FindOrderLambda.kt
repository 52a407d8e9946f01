/*
 * Reads a single order by exact id from the storage's notDeletedQuery with the flag set to true.
 * The first row found is converted by OrderMapper, and there is no result when no row has that id.
 */
package app.orders

import io.realm.kotlin.TypedRealm as RealmInstance
import app.realm.predicates.equalTo
import com.ecwid.android.data.orders.objects.Order
import com.ecwid.android.data.orders.objects.OrderMapper

internal class FindOrderLambda(
    private val repository: OrdersStorage,
    private val orderId: String,
) : (RealmInstance) -> Order? {
    override operator fun invoke(realm: RealmInstance): Order? {
        return OrdersStorage.notDeletedQuery(realm, true)
            .equalTo("id", orderId)
            .first()
            .find()
            ?.let(OrderMapper::toOrder)
    }
}
