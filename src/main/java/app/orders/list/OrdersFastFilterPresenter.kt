/*
 * Drives an orders list narrowed to one fast-filter type, which it takes from the screen held as
 * the selection. The selected OrderListEntry's type picks both the FilterOrdersSettings and the
 * paged controller read from OrdersModel. Both choices cover the same five types and return null
 * for any other type, or when the selection is not an OrderListEntry. Opening an order stores it
 * in OrdersModel and hands its id to the details trace before navigating. The source screen passed
 * to navigation depends on whether the loader carries search parameters.
 */
package app.orders.list

import app.analytics.Analytics2
import app.analytics.AnalyticsEvent
import app.analytics.Screen2
import app.analytics6.LogSink
import app.logging.LoggerFactory
import app.orders.list2.OrderListEntry
import app.orders.list2.OrdersFilterType
import app.orders4.OrdersModel
import app.paging.list.PagedListController
import app.perf.OrderDetailsTrace
import orderlist.OrdersListPresenter
import app.core2.DateUtils2
import com.ecwid.android.data.orders.objects.FilterDate
import com.ecwid.android.data.orders.objects.FilterOrdersSettings
import com.ecwid.android.data.orders.objects.Order
import com.ecwid.android.data.orders.objects.OrdersDateFilter
import com.ecwid.android.data.orders.objects.status.FulfillmentStatus
import com.ecwid.android.data.orders.objects.status.StatusFilters
import java.util.Date
import org.koin.core.context.GlobalContext

internal class OrdersFastFilterPresenter : OrdersListPresenter() {

    /**
     * Resolved from Koin when the presenter is built, so the global container must already be
     * started.
     */
    val ordersRepository: OrderDetailsTrace = GlobalContext.get().get()
    val logger = LoggerFactory.createLogger("OrdersFastFilterPresenter")
    val tracker = LogSink("OrdersFastFilterPresenter")

    /** The fast filter's own screen, which names its filter type. */
    override val selection: Any? get() = view

    override fun prepareView() {
        tracker.flush()
        navigator.close()
    }

    override fun getFilterSettings(): FilterOrdersSettings? {
        val item = selection as? OrderListEntry?
        when(item?.type) {

            OrdersFilterType.FOR_PICKUP -> {
                // Pickup covers orders created between the start and the end of the current day,
                // computed from the device clock each time this is called.
                val todayStart = DateUtils2.startOfDay(Date())
                val todayEnd = DateUtils2.endOfDay(Date())
                val filterDate = FilterDate(OrdersDateFilter.CUSTOM_RANGE, todayStart, todayEnd)
                val deliveredStatuses = setOf(FulfillmentStatus.Delivered, FulfillmentStatus.WillNotDeliver, FulfillmentStatus.Returned)
                // Keeps every registered fulfillment status except the three final ones. For
                // example, a registry of five statuses that includes those three leaves two.
                val notFinalStatuses = FulfillmentStatus.StatusRegistry.values().toSet().minus(deliveredStatuses)
                return FilterOrdersSettings(fulfillmentStatuses = notFinalStatuses.toList(), createOrderDate = filterDate)
            }
            OrdersFilterType.FULFILLMENT_IN_PROGRESS -> {

                // This and the next three types copy their payment and fulfillment status lists
                // from the matching StatusFilters preset.
                val filter = StatusFilters.FulfillmentInProgress
                return FilterOrdersSettings(paymentStatuses = filter.paymentStatus, fulfillmentStatuses = filter.fulfillmentStatus)
            }
            OrdersFilterType.NOT_PAID_NOT_SHIPPED -> {

                val filter = StatusFilters.NotPaidNotShipped
                return FilterOrdersSettings(paymentStatuses = filter.paymentStatus, fulfillmentStatuses = filter.fulfillmentStatus)
            }
            OrdersFilterType.PAID_NOT_SHIPPED -> {
                val filter = StatusFilters.PaidNotShipped
                return FilterOrdersSettings(paymentStatuses = filter.paymentStatus, fulfillmentStatuses = filter.fulfillmentStatus)
            }
            OrdersFilterType.SHIPPED_NOT_PAID -> {
                val filter = StatusFilters.ShippedNotPaid
                return FilterOrdersSettings(paymentStatuses = filter.paymentStatus, fulfillmentStatuses = filter.fulfillmentStatus)
            }
            else -> return null
        }
    }

    override fun createLoader(): PagedListController<Order, String>? {
        val item = selection as? OrderListEntry?
        return when(item?.type) {
            // Reads the controller kept in OrdersModel for the type. Any type outside these five,
            // such as FOR_SCHEDULED or PLACED, yields null.
            OrdersFilterType.FOR_PICKUP -> OrdersModel.forPickupOrdersList.value
            OrdersFilterType.FULFILLMENT_IN_PROGRESS -> OrdersModel.fulfillmentInProgressOrdersList.value
            OrdersFilterType.NOT_PAID_NOT_SHIPPED -> OrdersModel.notPaidNotShippedOrdersList.value
            OrdersFilterType.PAID_NOT_SHIPPED -> OrdersModel.paidNotShippedOrdersList.value
            OrdersFilterType.SHIPPED_NOT_PAID -> OrdersModel.shippedNotPaidOrdersList.value
            else -> null
        }
    }

    override fun getSelectedType(): OrdersFilterType? {
        return (selection as? OrderListEntry)?.type
    }

    override fun onOrderSelected(order: Order) {
        // Without an OrderListEntry selection there is no type to pass to navigation, so the tap
        // is ignored.
        val item = (selection as? OrderListEntry) ?: return

        // An opened order counts as a search result only when the loader has search parameters and
        // the search text is non-empty.
        if(ordersLoader?.searchParams != null && searchText.isNotEmpty()) {
            trackSearch("order_opened", searchText)
        }

        // The order is stored in OrdersModel and reported to the details trace before the
        // navigator is called.
        OrdersModel.order = order
        ordersRepository.openOrderDetails(order.orderId)

        // The source screen is ORDERS_LIST_FILTERED_BY_SEARCH when the loader has search
        // parameters and ORDERS_LIST_FILTERED otherwise. Expandability comes from the selected
        // entry.
        navigator.openOrderDetails(order.orderId, item.type, if(ordersLoader?.searchParams != null) Screen2.ORDERS_LIST_FILTERED_BY_SEARCH.screenName else Screen2.ORDERS_LIST_FILTERED.screenName, item.isExpandable)
        tracker.log("Order item with id: ${order.orderId}")
    }


    /**
     * Runs the base back handling first, then records an analytics event and a log line.
     */
    override fun goBack() {
        super.goBack()
        Analytics2.trackEventWithProperties(Screen2.ORDERS_LIST, AnalyticsEvent.PULL_TO_REFRESH)
        logger.log("refreshButtonClick()")
    }
}
