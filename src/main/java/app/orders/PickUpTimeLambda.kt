/*
 * Narrows an order query to orders with no pickUpTime, by matching the field against null. It adds
 * no sorting.
 */
package app.orders

import com.ecwid.android.data.orders.api.storage.entities.OrderRealmEntity
import io.realm.kotlin.query.RealmQuery
import app.realm.predicates.equalTo

object PickUpTimeLambda : Function1<RealmQuery<OrderRealmEntity>, RealmQuery<OrderRealmEntity>> {
    override fun invoke(query: RealmQuery<OrderRealmEntity>): RealmQuery<OrderRealmEntity> =
        query.equalTo("pickUpTime", null)
}
