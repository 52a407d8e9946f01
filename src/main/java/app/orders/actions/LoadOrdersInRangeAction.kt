/*
 * Fetches statistics for an explicit date span, always with the CUSTOM period, and reduces them to
 * a summary of total sum and order count.
 */
package app.orders.actions

import app.datefilter.DateRangePeriod
import com.ecwid.android.data.orders.objects.OrdersListSummaryInfo
import java.util.Date

internal class LoadOrdersInRangeAction(
    private val repository: OrdersRepository,
    private val fromDate: Date,
    private val toDate: Date,
) : () -> OrdersListSummaryInfo {
    override fun invoke(): OrdersListSummaryInfo {
        return repository.getStatistics(DateRangePeriod.CUSTOM, fromDate, toDate)
            .let { OrdersListSummaryInfo(it.totalSum, it.orderCount) }
    }
}
