/*
 * Runs one read inside a Realm call: it takes the orders under the default status preset and has
 * the storage collect those for a single order id, as a list of lists.
 */
package app.orders

import io.realm.kotlin.TypedRealm as RealmInstance
import com.ecwid.android.data.orders.objects.status.OrderStatusFilter

internal class ApplyToTransactionLambda(
    private val repository: OrdersStorage,
    private val orderId: String,
) : (RealmInstance) -> List<List<OrderEntity>> {
    override operator fun invoke(realm: RealmInstance): List<List<OrderEntity>> =
        repository.collectFiltered(
            unfiltered = repository.unfiltered(realm, OrderStatusFilter.Preset.DEFAULT),
            orderId = orderId,
        )
}
