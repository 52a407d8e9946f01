/*
 * Each subtype carries one new value for one part of the pickup schedule's state. reduce builds
 * the next state by copying the given one with only that field replaced, so no update touches
 * another's field, and updates to different fields give the same state in either order.
 */
package zenrifen

import app.paging.list.PagedListController
import com.ecwid.android.data.orders.objects.Order
import com.ecwid.android.data.orders.objects.OrdersListSummaryInfo

/** The pickup schedule's state changes, each setting one part of [PickupScheduleState]. */
sealed class PickupScheduleUpdate : PickupScheduleMessage {

    data class Loading(val isLoading: Boolean) : PickupScheduleUpdate()

    data class PendingCount(val count: Long) : PickupScheduleUpdate()

    /**
     * The whole controller is swapped in, and the one it replaces is dropped from the returned
     * state.
     */
    data class ScheduledPageReady(val ordersList: PagedListController<Order, *>) : PickupScheduleUpdate()

    data class PendingPageReady(val ordersList: PagedListController<Order, *>) : PickupScheduleUpdate()

    data class ScheduledInfo(val info: OrdersListSummaryInfo) : PickupScheduleUpdate()

    data class PendingInfo(val info: OrdersListSummaryInfo) : PickupScheduleUpdate()

    /** Returns [state] with this change made. */
    fun reduce(state: PickupScheduleState): PickupScheduleState = when (this) {
        is Loading -> state.copy(isLoading = isLoading)
        is PendingCount -> state.copy(pendingOrdersCount = count)
        is ScheduledPageReady -> state.copy(scheduledOrdersList = ordersList)
        is PendingPageReady -> state.copy(pendingOrdersList = ordersList)
        is ScheduledInfo -> state.copy(scheduledOrdersInfo = info)
        is PendingInfo -> state.copy(pendingOrdersInfo = info)
    }
}
