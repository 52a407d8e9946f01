package zenrifen

import app.paging.list.PagedListController
import com.ecwid.android.data.orders.objects.Order

/**
 * What the pickup schedule screen asks of its presenter: the user's taps and the screen's own lifecycle steps.
 */
abstract class PickupScheduleAction : PickupScheduleMessage, PickupScheduleIntent {

    object Start : PickupScheduleAction()

    object Setup : PickupScheduleAction()

    object Refresh : PickupScheduleAction()

    object RefreshSchedule : PickupScheduleAction()

    object ScheduleListRefresh : PickupScheduleAction()

    object DateChanged : PickupScheduleAction()

    object OrderFilter : PickupScheduleAction()

    object LoadOrders : PickupScheduleAction()

    object ScheduledPageRequested : PickupScheduleAction()

    object PendingPageRequested : PickupScheduleAction()

    object Cancel : PickupScheduleAction()

    data class ShowFragment(val viewType: PickupScheduleState.ViewType) : PickupScheduleAction()

    data class Outstanding(val isOutstanding: Boolean) : PickupScheduleAction()

    data class ReloadList(val ordersList: PagedListController<Order, *>) : PickupScheduleAction()

    data class PickupOrder(val order: Order) : PickupScheduleAction()

    data class OrderSelected(val order: Order) : PickupScheduleAction()

    data class OpenOrder(val order: Order, val view: PickupScheduleState.ViewType) : PickupScheduleAction()

    data class MarkDelivered(val order: Order) : PickupScheduleAction()

    /** An order of the filtered list, opened from the analytics screen [screenName]. */
    data class OrderFiltered(val order: Order, val isOutstanding: Boolean, val screenName: String) : PickupScheduleAction()

    /** The select item of the schedule's menu: the orders of the list titled [title] are to be selected. */
    data class ScheduleMenuSelected(val title: CharSequence?, val viewType: PickupScheduleState.ViewType) : PickupScheduleAction()

    data class SelectOrders(val action: CharSequence?, val viewType: PickupScheduleState.ViewType) : PickupScheduleAction()
}
