/*
 * Suspending form of LoadOrdersInRangeAction: CUSTOM-period statistics reduced to total sum and
 * order count.
 */
package app.orders.actions

import app.datefilter.DateRangePeriod
import com.ecwid.android.data.orders.objects.OrdersListSummaryInfo
import java.util.Date
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

internal class LoadOrdersInRangeSuspend(
    private val repository: OrdersRepository,
    private val fromDate: Date,
    private val toDate: Date,
) {
    /**
     * getStatistics runs synchronously inside the block and the continuation resumes immediately;
     * an exception it throws reaches the caller.
     */
    suspend operator fun invoke(): OrdersListSummaryInfo = suspendCancellableCoroutine { continuation ->
        continuation.resume(
            repository
                .getStatistics(DateRangePeriod.CUSTOM, fromDate, toDate)
                .let { OrdersListSummaryInfo(it.totalSum, it.orderCount) }
        )
    }
}
