package app.orders

import app.contacts.CustomerExtras
import kotlin.jvm.functions.Function1

class OrderTotalsStatsMapper(
    private val service: OrdersStorage,
    private val orderId: Long,
) : Function1<tl0.e_2, Any?> {

    /**
     * Same result as OrderTotalsMapper: total spent and order count from queryByCustomerId for
     * [orderId].
     */
    override fun invoke(realm: tl0.e_2): Any? {
        val query = OrdersStorage.queryByCustomerId(service, realm, orderId) as bm0.f_2<*>
        val totalMoneySpent = (query.V("total", Double::class).a() as Number).toDouble()
        val ordersCount = (query.count().a() as Number).toLong()
        return CustomerExtras(orderId, totalMoneySpent, ordersCount)
    }

}
