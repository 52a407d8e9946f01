/*
 * Sums the total field and counts orders for one schedule bucket. Both figures come from the same
 * query.
 */
package app.orders

import com.ecwid.android.data.orders.objects.OrdersListSummaryInfo

class OrdersSummaryLambda(
    private val summaryType: OrderScheduleStatus,
    private val orders: OrdersStorage
) : Function1<tl0.e_2, OrdersListSummaryInfo> {

    override fun invoke(instance: tl0.e_2): OrdersListSummaryInfo {
        // The when has no else, so it must cover every OrderScheduleStatus value. Adding a new
        // value will not compile until it gets a query here.
        val query = when (summaryType) {
            OrderScheduleStatus.SCHEDULED -> orders.queryWith(instance, PickUpTimeAscLambda)
            OrderScheduleStatus.PENDING -> orders.queryWith(instance, PickUpTimeDescLambda)
        }
        val total = query.sum("total", Double::class).find() as Number
        val count = query.count().find() as Number
        return OrdersListSummaryInfo(total.toDouble(), count.toLong())
    }
}
