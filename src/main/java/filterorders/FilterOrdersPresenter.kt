/*
 * Backs the filtered orders list by taking its paged loader and filter settings from the shared
 * OrdersModel. Order taps go to order details under the matching screen name. Leaving the screen
 * clears the shared sort and filter state. formatDateRange turns a FilterDate into display text.
 */
package filterorders

import app.analytics.Analytics2
import app.analytics.AnalyticsEvent
import app.analytics.Screen2
import app.di10.AppResources
import com.ecwid.android.data.orders.objects.FilterDate
import com.ecwid.android.data.orders.objects.FilterOrdersSettings
import com.ecwid.android.data.orders.objects.FilterStoreOrdersSettings
import com.ecwid.android.data.orders.objects.Order
import com.ecwid.android.data.orders.objects.OrdersDateFilter
import com.ecwid.android.ui.orders.filterorders.ui.FilteredOrdersListFragment
import app.format.FormatterRegistry
import orderdates.OrdersDateLabels
import orderlist.OrdersListPresenter
import app.orders4.OrdersModel
import app.orders.list2.OrdersFilterType
import org.koin.core.context.GlobalContext
import app.paging.list.PagedListController
import app.perf.OrderDetailsTrace
import app.analytics6.Logger2 as TagLogger

class FilterOrdersPresenter : OrdersListPresenter() {

    /**
     * Obtained once at construction from the Koin global context and used to start the
     * order-details trace when an order is opened.
     */
    private val ordersService: OrderDetailsTrace =
        xe.b_2.a(GlobalContext).get(OrderDetailsTrace::class, null, null)

    override val selection: OrdersFilterType
        get() = OrdersFilterType.FILTER

    private val logger = sn0.c_2.c("OrdersListPresenter")
    private val analytics2 = TagLogger("FilteredOrdersListPresenter")

    @JvmField var fragment: FilteredOrdersListFragment? = null
    /**
     * Snapshot taken at construction, so unlike getFilterSettings it does not follow later changes
     * to OrdersModel.filterSettings.
     */
    @JvmField val filterSettings: FilterStoreOrdersSettings? = OrdersModel.filterSettings.get()

    /**
     * Read on every call, so it returns null once prepareView has cleared the stored settings.
     */
    override fun getFilterSettings(): FilterOrdersSettings? {
        return OrdersModel.filterSettings.get()?.filter
    }

    override fun createLoader(): PagedListController<Order, String> {
        return OrdersModel.filterOrdersList()
    }

    /**
     * Clears sort settings and then filter settings, refreshing the shared filter list after each
     * change, and only then navigates back to the orders list.
     */
    override fun prepareView() {
        logger.log("closeScreen()")
        OrdersModel.sortSettings.set(null)
        OrdersModel.filterOrdersList().refresh()
        OrdersModel.filterSettings.set(null)
        OrdersModel.filterOrdersList().refresh()
        navigator.backToOrdersListFragment()
    }

    override fun onStop() {
        super.onStop()
        um0.c_2.b().n(this)
        fragment = null
        logger.log("onStop()")
    }

    override fun onOrderSelected(order: Order) {
        OrdersModel.setOrder2(order)
        // Search analytics fire only when the loader has search parameters and the search text is
        // non-empty.
        if (ordersLoader?.searchParams != null) {
            if (searchText.isNotEmpty()) {
                trackSearch("order_opened", searchText)
            }
        }

        val id = order.orderId
        ordersService.openOrderDetails(id)
        val selectedTab = OrdersFilterType.FILTER
        // With search parameters the screen is ORDERS_LIST_FILTERED_BY_SEARCH, otherwise
        // ORDERS_LIST_FILTERED, and the tab is FILTER either way.
        val screen =
            if (ordersLoader?.searchParams != null) {
                Screen2.ORDERS_LIST_FILTERED_BY_SEARCH.screenName
            } else {
                Screen2.ORDERS_LIST_FILTERED.screenName
            }

        navigator.openOrderDetails(
            order.orderId,
            selectedTab,
            screen,
            false
        )

        val str = "Order item with id: $id"
        analytics2.log(str)
    }

    override fun goBack() {
        super.goBack()
        Analytics2.trackEventWithProperties(
            Screen2.ORDERS_LIST,
            AnalyticsEvent.PULL_TO_REFRESH
        )
        logger.log("refreshButtonClick()")
    }

    companion object {

        fun formatDateRange(filterDate: FilterDate): String {
            val result = when (filterDate.type) {
                // A custom range needs both bounds: with both set the formatted range is returned
                // at once, and with either missing the result is an empty string.
                OrdersDateFilter.CUSTOM_RANGE -> {
                    val from = filterDate.from
                    val to = filterDate.to
                    if (from != null && to != null) {
                        return FormatterRegistry.orderDateFormatter.formatRange(
                            from,
                            to
                        )
                    } else {
                        ""
                    }
                }

                else -> {
                    AppResources.INSTANCE.getString(OrdersDateLabels.titleRes(filterDate.type))
                }
            }
            return result
        }
    }
}
