package app.orders

import java.util.Date
import kotlin.jvm.functions.Function1

class OrderUsdTotalQuery(
    private val service: OrdersStorage,
    private val from: Date,
    private val to: Date,
) : Function1<tl0.e_2, Any?> {

    /**
     * Same range filter as OrderTotalSumQuery, but sums usdTotal; the cast allows a null result.
     */
    override fun invoke(realm: tl0.e_2): Any? =
        (OrdersStorage.queryActivePayments(service, realm, from, to) as bm0.f_2<*>)
            .V("usdTotal", Double::class).a() as Double?

}
