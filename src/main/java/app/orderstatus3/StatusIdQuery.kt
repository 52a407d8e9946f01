/*
 * Builds the query for the stored entity of one order status by adding an equality filter on
 * statusId to the repository's unfiltered query.
 */
package app.orderstatus3

import app.orderstatus.OrderStatus
import app.realm.predicates.equalTo
import com.ecwid.android.data.orderstatus.api.storage.entities.OrderStatusRealmEntity

class StatusIdQuery(
    private val repository: OrderStatusRepository
) : (tl0.d_2, OrderStatus) -> hm0.a_2<OrderStatusRealmEntity> {
    override fun invoke(realm: tl0.d_2, status: OrderStatus): hm0.a_2<OrderStatusRealmEntity> {
        return repository.createBaseQuery(realm)
            .equalTo("statusId", status.statusId)
    }
}
