package app.orders

import app.contacts.CustomerExtras
import kotlin.jvm.functions.Function1

/**
 * Customer stats: total money spent (sum of `total`) and order count.
 */
class OrderTotalsMapper(
    private val service: OrdersStorage,
    private val orderId: Long,
) : Function1<tl0.e_2, Any?> {

    override fun invoke(realm: tl0.e_2): Any? {
        // [orderId] goes to queryByCustomerId; the sum of total and the count both come from this
        // one query.
        val query = OrdersStorage.queryByCustomerId(service, realm, orderId) as bm0.f_2<*>
        val totalMoneySpent = (query.V("total", Double::class).a() as Number).toDouble()
        val ordersCount = (query.count().a() as Number).toLong()
        return CustomerExtras(orderId, totalMoneySpent, ordersCount)
    }

}
