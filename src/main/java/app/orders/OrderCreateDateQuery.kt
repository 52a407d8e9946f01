package app.orders

import app.realm.util.RealmInstants
import io.realm.kotlin.types.RealmInstant
import kotlin.jvm.functions.Function1

/**
 * Earliest `createDate` among the non-deleted, non-sample orders.
 */
class OrderCreateDateQuery(
    @Suppress("UNUSED_PARAMETER") service: OrdersStorage,
) : Function1<tl0.e_2, Any?> {

    override fun invoke(realm: tl0.e_2): Any? {
        // Sample orders are excluded before the minimum is taken, so they never set the earliest
        // date.
        val query = OrdersStorage.excludeSampleOrders(OrdersStorage.notDeletedQuery(realm, true)) as bm0.f_2<*>
        val property = query.i.b("createDate")
        val instant = bm0.d_2(
            query.b,
            query.f,
            query.e,
            query.c,
            query.d,
            property,
            RealmInstant::class,
            bm0.a_2.MIN
        ).a() as RealmInstant?
        return instant?.let { RealmInstants.toDate(it) }
    }

}
