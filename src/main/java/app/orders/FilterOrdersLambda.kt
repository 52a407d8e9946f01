/*
 * Runs a filtered order search in a Realm. It builds a query from the given filter settings, with
 * null as the third argument, and then collects the matching orders using the order id as search
 * text.
 */
package app.orders

import io.realm.kotlin.Realm as RealmInstance
import com.ecwid.android.data.orders.objects.FilterOrdersSettings
import com.ecwid.android.data.orders.objects.Order

internal class FilterOrdersLambda(
    private val repository: OrdersStorage,
    private val settings: FilterOrdersSettings,
    private val orderId: String,
) : (RealmInstance) -> List<Order> {
    override operator fun invoke(realm: RealmInstance): List<Order> =
        repository.collectFiltered(
            query = repository.buildFilterQuery(realm, settings, null),
            search = orderId,
        )
}
