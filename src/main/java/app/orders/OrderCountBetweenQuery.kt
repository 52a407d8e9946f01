/*
 * Counts the orders buildDateRangeQuery selects for from and to, returning the count as a Long or
 * null.
 */
package app.orders

import java.util.Date

class OrderCountBetweenQuery(
    private val service: OrdersStorage,
    private val from: Date,
    private val to: Date,
) : Function1<tl0.e_2, Any?> {

    override fun invoke(realm: tl0.e_2): Any? =
        (service.buildDateRangeQuery(realm, from, to) as bm0.f_2<*>).count().find() as Long?

}
