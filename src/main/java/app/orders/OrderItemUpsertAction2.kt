package app.orders

import app.realm.predicates.QueryExecutor
import app.entity.EntityUpdates
import com.ecwid.android.data.orders.objects.Order

/**
 * Updates the stored entity of each order when one is found, otherwise
 * inserts a new entity for it.
 */
class OrderItemUpsertAction2(
    private val items: Collection<Order>,
    private val service: OrdersStorage,
) : Function1<tl0.d_2, Any?> {

    override fun invoke(realm: tl0.d_2): Any? {
        val binding = service.ordersStore

        for (item in items) {
            val existing = QueryExecutor.findFirst(binding.factory(realm, item))
            // An existing entity is updated in place, so no second copy is inserted for the
            // same order; otherwise a new entity is made and inserted.
            val entity = EntityUpdates.resolveEntity(existing, item, binding.mapper)
            if (existing == null && entity != null) {
                realm.copyToRealm(entity)
            }
        }
        return Unit
    }

}
