/*
 * Counts the non-sample orders in the Fulfillment status group, then narrows them with
 * applyCreateDate and the since date.
 */
package app.orders

import com.ecwid.android.data.orders.objects.status.StatusGroup
import java.util.Date

class CountOrdersSinceLambda(
    private val repository: OrdersStorage,
    private val since: Date
) : Function1<tl0.e_2, Long> {

    override fun invoke(instance: tl0.e_2): Long {
        // Unlike CountOrdersAfterLambda, the base query is chosen by status group rather than by
        // today's pickUpTime range.
        val baseQuery = repository.queryByStatuses(instance, StatusGroup.Fulfillment)
        val notSamples = OrdersStorage.excludeSampleOrders(baseQuery)
        val filtered = repository.applyCreateDate(notSamples, since)
        return filtered.count().find()
    }
}
