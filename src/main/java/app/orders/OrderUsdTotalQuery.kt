/*
 * Sums usdTotal over the orders queryActivePayments selects between from and to, giving a Double
 * or null.
 */
package app.orders

import java.util.Date

class OrderUsdTotalQuery(
    private val service: OrdersStorage,
    private val from: Date,
    private val to: Date,
) : Function1<tl0.e_2, Any?> {

    override fun invoke(realm: tl0.e_2): Any? =
        (service.queryActivePayments(realm, from, to) as bm0.f_2<*>)
            .sum("usdTotal", Double::class).find() as Double?

}
