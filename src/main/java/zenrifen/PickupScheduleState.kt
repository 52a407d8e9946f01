/*
 * Holds the pickup-schedule screen state: the current view type, a nullable paged list and a
 * summary for each view type, a pending count and a loading flag.
 */
package zenrifen

import app.paging.list.PagedListController
import com.ecwid.android.data.orders.objects.Order
import com.ecwid.android.data.orders.objects.OrdersListSummaryInfo

data class PickupScheduleState(
   val viewType: ViewType,
   val scheduledOrdersList: PagedListController<Order, *>?,
   val pendingOrdersList: PagedListController<Order, *>?,
   val scheduledOrdersInfo: OrdersListSummaryInfo,
   val pendingOrdersInfo: OrdersListSummaryInfo,
   val pendingOrdersCount: Long,
   val isLoading: Boolean
) {
   enum class ViewType {
      SCHEDULED,
      PENDING;
   }

   /**
    * Returns null when no list is held for that type, which makes the presenter build a new one.
    */
   fun getOrdersList(viewType: ViewType): PagedListController<Order, *>? {
      return when (viewType) {
         ViewType.SCHEDULED -> scheduledOrdersList
         ViewType.PENDING -> pendingOrdersList
      }
   }
}
