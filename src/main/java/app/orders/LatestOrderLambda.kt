/*
 * Finds the most recently created non-deleted order, with grouping off, and maps it to a domain
 * order.
 */
package app.orders

import com.ecwid.android.data.orders.api.storage.entities.OrderRealmEntity
import com.ecwid.android.data.orders.objects.OrderMapper
import io.realm.kotlin.query.Sort

class LatestOrderLambda(
    private val repository: OrdersStorage
) : Function1<tl0.e_2, Any?> {

    override fun invoke(instance: tl0.e_2): Any? {
        val query = OrdersStorage.notDeletedQuery(instance, groupOrders = false)
            .sort("createTimestamp", Sort.DESCENDING)
        // The descending createTimestamp sort makes the first result the newest one. With no
        // orders, the method returns null before any mapping.
        val entity = query.first().find() ?: return null
        return OrderMapper.toOrder(entity)
    }
}
