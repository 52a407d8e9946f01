package app.orders

import io.realm.kotlin.TypedRealm as RealmInstance
import com.ecwid.android.data.orders.objects.FilterOrdersSettings

internal class FilterOrdersLambda(
    private val repository: OrdersStorage,
    private val settings: FilterOrdersSettings,
    private val orderId: String,
) : (RealmInstance) -> List<List<OrderEntity>> {
    /**
     * The source is built from the given settings, with null as the third buildFilterQuery
     * argument.
     */
    override operator fun invoke(realm: RealmInstance): List<List<OrderEntity>> =
        repository.collectFiltered(
            unfiltered = repository.buildFilterQuery(realm, settings, null),
            orderId = orderId,
        )
}
