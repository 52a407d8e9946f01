/*
 * Runs a count over the non-deleted orders with sample orders excluded; the value handed back is a
 * new DiscardResult, not the count.
 */
package app.orders

import app.summary.DiscardResult

class OrderCountDiscardQuery(private val service: OrdersStorage) : Function1<tl0.e_2, Any?> {

    override fun invoke(realm: tl0.e_2): Any? {
        (OrdersStorage.excludeSampleOrders(OrdersStorage.notDeletedQuery(realm, true)) as bm0.f_2<*>)
            .count().find().let { (it as Number).toLong() }
        return DiscardResult()
    }

}
