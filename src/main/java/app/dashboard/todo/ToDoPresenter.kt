package app.dashboard.todo

import alerts.TodoCardKind
import app.api.AnalyticsTracker
import app.modal2.NavigatorType
import app.orderfilter.OrderFilterUtils
import app.orders2.BaseOrdersState
import app.orders2.ProviderHolder
import app.orders2.StoreSummaryState
import com.ecwid.android.ui.dashboard.todolist.ToDoListFragment
import com.ecwid.android.ui.main.screens.FilteredListScreen
import events.EventDispatcher
import orderevents.OrdersSyncCompleteEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The dashboard's to-do list: shows on each card how many orders, carts or products need the owner ([render]),
 * counts them again when an orders sync completes, and opens a card's list when it is tapped. [kind] is the tag
 * that the screen passes.
 */
class ToDoPresenter(private val kind: Int) : TodoCardHost {

    /** The screen, while it is started. */
    var view: ToDoListFragment? = null

    /** The store summary that the cards show, as the screen last received it. */
    var summaryState: StoreSummaryState? = null

    /** Where the presenter hears that the orders were synced. */
    val model: EventDispatcher = EventDispatcher.getDefault()

    private val filterTracker = OrderFilterUtils()

    /** Each card shows its count; a card with none is hidden. */
    fun render() {
        val fragment = view ?: return
        val state = summaryState ?: return
        val orders = state.ordersSummary
        fragment.abandonedOrdersItem?.setCount(orders.ordersForPickup)
        fragment.awaitingPaymentItem?.setCount(orders.ordersNew)
        fragment.paidAwaitingShipmentItem?.setCount(orders.ordersNotShipped)
        fragment.pickupItem?.setCount(orders.ordersNotPaid)
        fragment.processingItem?.setCount(orders.ordersProcessing)
        fragment.shippedAwaitingPaymentItem?.setCount(state.abandonedCartsSummary.abandonedOrdersCount)
        fragment.lowStockItem?.setCount(state.productsSummary.value)
    }

    /** The orders were synced: the summary is counted again, and the screen is handed the new one. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOrdersSynced(event: OrdersSyncCompleteEvent) {
        ProviderHolder.instance.onAction(BaseOrdersState.OrdersStateLoaded.INSTANCE)
    }

    /** The screen stopped: no event reaches it any more. */
    fun detach() {
        model.unregister(this)
        view = null
    }

    override fun select(kind: TodoCardKind) {
        AnalyticsTracker.navigatorFor(NavigatorType.MODAL).push(FilteredListScreen(kind))
        onCardOpened(kind)
    }

    override fun onCardOpened(kind: TodoCardKind) {
        filterTracker.trackOrdersFilterSelected(kind, OrderFilterUtils.OrderFilterSource.TODAY)
    }
}
