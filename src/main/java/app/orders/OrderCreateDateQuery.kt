/*
 * The earliest date comes from Realm's min aggregate over the filtered query. With no matching
 * orders, min finds null and the method returns null; otherwise DateConverter turns the
 * RealmInstant into a Date.
 */
package app.orders

import dates.DateConverter
import io.realm.kotlin.types.RealmInstant

/**
 * Earliest `createDate` among the non-deleted, non-sample orders.
 */
class OrderCreateDateQuery(
    @Suppress("UNUSED_PARAMETER") service: OrdersStorage,
) : Function1<tl0.e_2, Any?> {

    override fun invoke(realm: tl0.e_2): Any? {
        val query = OrdersStorage.excludeSampleOrders(OrdersStorage.notDeletedQuery(realm, true)) as bm0.f_2<*>
        val instant = query.min("createDate", RealmInstant::class).find()
        return instant?.let { DateConverter.toDate(it) }
    }

}
