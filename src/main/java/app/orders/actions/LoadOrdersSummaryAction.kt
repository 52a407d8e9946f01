/*
 * Builds an OrdersSummaryLambda from the schedule status and the repository's order store, runs it
 * through LegacyRealm.readUserRealm and casts the result to OrdersListSummaryInfo, throwing if it
 * is another type.
 */
package app.orders.actions

import app.orders.OrderScheduleStatus
import app.orders.OrdersSummaryLambda
import app.realm2.LegacyRealm
import com.ecwid.android.data.orders.objects.OrdersListSummaryInfo

internal class LoadOrdersSummaryAction(
    private val repository: OrdersRepository,
    private val request: OrderScheduleStatus,
) : () -> OrdersListSummaryInfo {
    override fun invoke(): OrdersListSummaryInfo {
        val storage = repository.orderStore
        return LegacyRealm
            .readUserRealm(OrdersSummaryLambda(request, storage)) as OrdersListSummaryInfo
    }
}
