/*
 * Supplies an unfiltered query over stored order status entities, and a binding that pairs a
 * status-id lookup with the entity's update context.
 */
package app.orderstatus3

import com.ecwid.android.data.orderstatus.api.storage.entities.OrderStatusRealmEntity
import app.entity.EntityUpdates

class OrderStatusRepository {
    /**
     * Built on first access and then reused; the lookup keeps this repository so it can call
     * createBaseQuery.
     */
    val context by lazy {
        EntityUpdates.EntityBinding(StatusIdQuery(this),
            OrderStatusRealmEntity.updateContext)
    }


    fun createBaseQuery(realm: tl0.g_2): hm0.a_2<OrderStatusRealmEntity> {
        return realm.query(OrderStatusRealmEntity::class, "TRUEPREDICATE")
    }
}
