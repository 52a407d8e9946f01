package zenrifen

import app.paging.list.PagedListController
import com.ecwid.android.data.orders.objects.Order
import com.ecwid.android.data.orders.objects.OrdersListSummaryInfo

/** The pickup schedule's state changes, each setting one part of [ZenriFenState]. */
sealed class ZenriFenUpdate : ZenriFenMessage {

    data class Loading(val isLoading: Boolean) : ZenriFenUpdate()

    data class PendingCount(val count: Long) : ZenriFenUpdate()

    data class ScheduledPageReady(val ordersList: PagedListController<Order, *>) : ZenriFenUpdate()

    data class PendingPageReady(val ordersList: PagedListController<Order, *>) : ZenriFenUpdate()

    data class ScheduledInfo(val info: OrdersListSummaryInfo) : ZenriFenUpdate()

    data class PendingInfo(val info: OrdersListSummaryInfo) : ZenriFenUpdate()

    /** Returns [state] with this change made. */
    fun reduce(state: ZenriFenState): ZenriFenState = when (this) {
        is Loading -> state.copy(isLoading = isLoading)
        is PendingCount -> state.copy(pendingOrdersCount = count)
        is ScheduledPageReady -> state.copy(scheduledOrdersList = ordersList)
        is PendingPageReady -> state.copy(pendingOrdersList = ordersList)
        is ScheduledInfo -> state.copy(scheduledOrdersInfo = info)
        is PendingInfo -> state.copy(pendingOrdersInfo = info)
    }
}
