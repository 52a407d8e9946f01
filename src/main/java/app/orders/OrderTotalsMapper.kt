/*
 * Both aggregates run on one queryByCustomerId query for orderId, so the spent total and the count
 * cover the same orders before they go into CustomerExtras.
 */
package app.orders

import app.contacts.CustomerExtras

/**
 * Customer stats: total money spent (sum of `total`) and order count.
 */
class OrderTotalsMapper(
    private val service: OrdersStorage,
    private val orderId: Long,
) : Function1<tl0.e_2, CustomerExtras?> {

    override fun invoke(realm: tl0.e_2): CustomerExtras? {
        val query = service.queryByCustomerId(realm, orderId) as bm0.f_2<*>
        val totalMoneySpent = (query.sum("total", Double::class).find() as Number).toDouble()
        val ordersCount = (query.count().find() as Number).toLong()
        return CustomerExtras(orderId, totalMoneySpent, ordersCount)
    }

}
