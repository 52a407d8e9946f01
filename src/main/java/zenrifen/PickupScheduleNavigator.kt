/*
 * Turns ChatState navigation actions into router calls: each case handled here opens a screen
 * through AnalyticsTracker.router(), except Close, which calls AnalyticsTracker.clear(). Order
 * details and the pickup schedule go through the default router, while order selection opens on
 * the modal navigator.
 */
package zenrifen

import app.analytics.Screen2
import app.api.AnalyticsTracker
import app.modal2.NavigatorType
import app.orders.list2.OrdersFilterType
import app.screens.OrderDetailsPagerScreenFactory
import app.selectorders.di.SelectOrdersListScreen
import com.ecwid.android.ui.order.zenrifen.view.PickupScheduleFragmentFactory
import mvi.ActionSinkHandler

class PickupScheduleNavigator(type: Class<ChatState>) : ActionSinkHandler<ChatState>(type) {

   override fun handle(action: ChatState) {
      when (action) {
         ChatState.Close -> {
            AnalyticsTracker.clear()
         }
         is ChatState.ShowPickupSchedule -> {
            AnalyticsTracker.router().navigate(PickupScheduleFragmentFactory(action.viewType))
         }
         is ChatState.OpenOrderDetails -> {
            val screen = OrderDetailsPagerScreenFactory(action.orderId, action.view.name)
            AnalyticsTracker.router().navigate(screen)
         }
         is ChatState.OpenSelection -> {
            // Maps the view type onto the selection screen's starting tab, so a selection started
            // from the pending list opens on FOR_PENDING; the when covers both ViewType values.
            val filterType = when(action.viewType) {
               PickupScheduleState.ViewType.SCHEDULED -> OrdersFilterType.FOR_SCHEDULED
               PickupScheduleState.ViewType.PENDING -> OrdersFilterType.FOR_PENDING
            }
            // The title is null whenever action.action is null, and the search string is always
            // passed as null.
            AnalyticsTracker.router(NavigatorType.MODAL).navigate(
               SelectOrdersListScreen(
                  title = action.action?.toString(),
                  selectedTab = filterType,
                  analyticsSource = Screen2.ORDERS_LIST_FILTERED_SELECTION.screenName,
                  searchString = null,
               )
            )
         }
      }
   }
}
