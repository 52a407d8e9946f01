/*
 * Sums total over the orders queryIncompleteByCoupon selects for the code, logs the sum and
 * returns it as a BigDecimal.
 */
package app.orders

import java.math.BigDecimal

/**
 * Sums `total` over the orders that used the coupon [code].
 */
class CouponTotalSumQuery(
    private val service: OrdersStorage,
    private val code: String,
) : Function1<tl0.e_2, Any?> {

    override fun invoke(realm: tl0.e_2): Any? {
        val query = service.queryIncompleteByCoupon(realm, code)
        val total = ((query as bm0.f_2<*>).sum("total", Double::class).find() as Number).toDouble()
        // Building from toString keeps the double's short decimal form, so 0.1 stays 0.1 rather
        // than becoming its full binary expansion.
        val sum = BigDecimal(total.toString())
        service.log.debug(code, sum, "getTotalsSumForCoupon(code = {}) -> {}")
        return sum
    }

}
