/*
 * Counts today's non-sample orders, using DateRangeLambda's pickUpTime range, then narrows them
 * with applyCreateDate and the since date.
 */
package app.orders

import java.util.Date

class CountOrdersAfterLambda(
    private val repository: OrdersStorage,
    private val since: Date
) : Function1<tl0.e_2, Long> {

    override fun invoke(instance: tl0.e_2): Long {
        // All three filters are chained onto one query, and the count runs only once at the end.
        val baseQuery = repository.queryWith(instance, DateRangeLambda)
        val notSamples = OrdersStorage.excludeSampleOrders(baseQuery)
        val filtered = repository.applyCreateDate(notSamples, since)
        return filtered.count().find()
    }
}
