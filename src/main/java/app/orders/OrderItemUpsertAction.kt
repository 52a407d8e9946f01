package app.orders

import app.realm.predicates.QueryExecutor
import app.realm.util.RealmWrites
import app.store.EntityStore
import com.ecwid.android.data.orders.objects.Order
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

/**
 * Updates the stored entity of each order when one is found, otherwise
 * inserts a new entity for it.
 */
class OrderItemUpsertAction(
    private val items: Collection<Order>,
    private val service: OrdersStorage,
) : Function1<tl0.d_2, Any?> {

    override fun invoke(realm: tl0.d_2): Any? {
        // ordersStore.value must be an EntityStore.Binding, or the cast throws before any item is
        // written.
        val binding = service.ordersStore.value as EntityStore.Binding

        for (item in items) {
            @Suppress("UNCHECKED_CAST")
            val query = (binding.factory as Function2<Any?, Any?, Any?>).invoke(realm, item) as hm0.a_2<*>
            val existing = QueryExecutor.findFirst(query) as jm0.g_2?
            val mapper = binding.mapper
            if (existing != null) {
                // An existing entity is updated in place, so no second copy is inserted for the
                // same order.
                mapper.updater.updateObject(item, existing)
                continue
            }
            RealmWrites.copyToRealm(realm, mapper.toRealmObject(item) as jm0.g_2)
        }
        return Unit
    }

}
