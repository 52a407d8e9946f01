/*
 * Builds, without running it, a query of orders in the Fulfillment status group for the given
 * scope. The status filtering is delegated to queryByStatuses.
 */
package app.orders

import com.ecwid.android.data.orders.api.storage.entities.OrderRealmEntity
import com.ecwid.android.data.orders.objects.status.StatusGroup
import io.realm.kotlin.query.RealmQuery

class FulfillmentStatusReference(
    private val repository: OrdersStorage
) : Function1<tl0.g_2, RealmQuery<OrderRealmEntity>> {
    override fun invoke(scope: tl0.g_2): RealmQuery<OrderRealmEntity> {
        val fulfillmentStatuses = StatusGroup.Fulfillment
        return repository.queryByStatuses(scope, fulfillmentStatuses)
    }
}
