package app.orders

import java.util.Date

class PaidOrderCountQuery(
    private val service: OrdersStorage,
    private val since: Date,
) : Function1<tl0.e_2, Any?> {

    /**
     * Counts the "not paid, not shipped" fast filter's orders (the summary's new orders) with sample
     * orders excluded, after applyCreateDate narrows them by [since].
     */
    override fun invoke(realm: tl0.e_2): Any? =
        (service.applyCreateDate(
            OrdersStorage.excludeSampleOrders(service.notPaidNotShippedQuery(realm)),
            since,
        ) as bm0.f_2<*>).count().find() as Long?

}
