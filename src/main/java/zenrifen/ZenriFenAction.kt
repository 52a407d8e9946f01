package zenrifen

import app.paging.list.PagedListController
import com.ecwid.android.data.orders.objects.Order

/**
 * What the pickup schedule screen asks of its presenter: the user's taps and the screen's own lifecycle steps.
 */
abstract class ZenriFenAction : ZenriFenMessage, ZenriFenIntent {

    object Start : ZenriFenAction()

    object Setup : ZenriFenAction()

    object Refresh : ZenriFenAction()

    object RefreshSchedule : ZenriFenAction()

    object ScheduleListRefresh : ZenriFenAction()

    object DateChanged : ZenriFenAction()

    object OrderFilter : ZenriFenAction()

    object LoadOrders : ZenriFenAction()

    object ScheduledPageRequested : ZenriFenAction()

    object PendingPageRequested : ZenriFenAction()

    object Cancel : ZenriFenAction()

    data class ShowFragment(val viewType: ZenriFenState.ViewType) : ZenriFenAction()

    data class Outstanding(val isOutstanding: Boolean) : ZenriFenAction()

    data class ReloadList(val ordersList: PagedListController<Order, *>) : ZenriFenAction()

    data class PickupOrder(val order: Order) : ZenriFenAction()

    data class OrderSelected(val order: Order) : ZenriFenAction()

    data class OpenOrder(val order: Order, val view: ZenriFenState.ViewType) : ZenriFenAction()

    data class MarkDelivered(val order: Order) : ZenriFenAction()

    /** An order of the filtered list, opened from the analytics screen [screenName]. */
    data class OrderFiltered(val order: Order, val isOutstanding: Boolean, val screenName: String) : ZenriFenAction()

    /** The select item of the schedule's menu: the orders of the list titled [title] are to be selected. */
    data class ScheduleMenuSelected(val title: CharSequence?, val viewType: ZenriFenState.ViewType) : ZenriFenAction()

    data class SelectOrders(val action: CharSequence?, val viewType: ZenriFenState.ViewType) : ZenriFenAction()
}
