package app.orders

import java.util.Date
import kotlin.jvm.functions.Function1

class OrderTotalSumQuery(
    private val service: OrdersStorage,
    private val from: Date,
    private val to: Date,
) : Function1<tl0.e_2, Any?> {

    /**
     * Sums total over queryActivePayments between [from] and [to]; the cast allows a null result.
     */
    override fun invoke(realm: tl0.e_2): Any? =
        (OrdersStorage.queryActivePayments(service, realm, from, to) as bm0.f_2<*>)
            .V("total", Double::class).a() as Double?

}
