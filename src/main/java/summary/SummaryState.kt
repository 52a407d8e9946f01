package summary

import com.ecwid.android.data.orders.objects.OrdersListSummaryInfo

/** What the filtered orders list says under its title: the count and total, that it is syncing, or nothing. */
sealed interface SummaryState

/** The orders that the filter lets through: their count and total. */
data class CountSummary(val info: OrdersListSummaryInfo) : SummaryState

/** The orders are being synced, so no count is known yet. */
object SyncingSummary : SummaryState

/** No subtitle. */
object EmptySummary : SummaryState
