/*
 * Sums total and counts the orders queryByCustomerId selects for orderId, then packs both with
 * orderId into CustomerExtras, as OrderTotalsMapper does, but returns the result as Any?.
 */
package app.orders

import app.contacts.CustomerExtras

class OrderTotalsStatsMapper(
    private val service: OrdersStorage,
    private val orderId: Long,
) : Function1<tl0.e_2, Any?> {

    override fun invoke(realm: tl0.e_2): Any? {
        val query = service.queryByCustomerId(realm, orderId) as bm0.f_2<*>
        val totalMoneySpent = (query.sum("total", Double::class).find() as Number).toDouble()
        val ordersCount = (query.count().find() as Number).toLong()
        return CustomerExtras(orderId, totalMoneySpent, ordersCount)
    }

}
