/*
 * Serves as one callback type for two jobs, chosen by kind. Kind 0 passes a loaded page to a
 * paging list callback. Any other kind treats the argument as a clicked order and opens its
 * details through the orders list presenter. Both receiver and argument are cast without checks,
 * so a pairing that does not match the kind throws ClassCastException.
 */
package app.orders.callbacks

import app.analytics.Screen2 as Screen
import app.orders4.OrdersModel
import app.orders.list.OrdersListPresenter
import app.orders.list2.OrdersFilterType
import app.ui.window.KeyboardUtils
import app.paging.list.CouponListCallback
import app.paging.Page
import com.ecwid.android.data.orders.objects.Order

class ClickAndPageForwarder(
    private val receiver: Any,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            // Kind 0 requires p1 to be a Page and receiver to be a CouponListCallback.
            0 -> {
                val listener = receiver as CouponListCallback<*>
                listener.setLoadedPage(p1 as Page<*>)
            }
            else -> {
                // Any kind other than 0 takes this branch, so kind 1, 2 or -1 all count as order
                // clicks.
                val presenter = receiver as OrdersListPresenter
                onOrderClick(presenter, p1 as Order)
            }
        }
    }

    private fun onOrderClick(presenter: OrdersListPresenter, order: Order) {
        // With no fragment attached, the click is dropped entirely: the keyboard is not hidden, no
        // current order is set, nothing is tracked and nothing is navigated.
        val view = presenter.fragment ?: return
        KeyboardUtils.hideKeyboard(view)
        // The current order is stored before navigation starts.
        OrdersModel.setCurrentOrder(order)
        val type = view.type
        // The fast-filter lists refresh after an order is opened from them (its status may change
        // there); only the search list reports the search screen name.
        val shouldRefreshList = when (type) {
            // For example, PAID_NOT_SHIPPED yields true, while SEARCH and any unlisted type yield
            // false.
            OrdersFilterType.FOR_PICKUP, OrdersFilterType.FULFILLMENT_IN_PROGRESS, OrdersFilterType.NOT_PAID_NOT_SHIPPED,
            OrdersFilterType.PAID_NOT_SHIPPED, OrdersFilterType.SHIPPED_NOT_PAID -> true
            else -> false
        }
        // SEARCH is the only type with its own screen name. Every other type, the fast filters
        // included, reports ORDERS_LIST.
        val screenName = when (type) {
            OrdersFilterType.SEARCH -> Screen.ORDERS_LIST_FILTERED_BY_SEARCH.screenName
            else -> Screen.ORDERS_LIST.screenName
        }
        presenter.trackOrderSearch("order_opened")
        val orderId = order.orderId
        // The repository is told about the opened order before the navigator is asked to show it.
        presenter.orderRepository.openOrderDetails(orderId)
        val navigator = presenter.navigator
        navigator.openOrderDetails(orderId, type, screenName, false, shouldRefreshList)
        // Tracked last, after navigation has been requested.
        presenter.tracker.trackAction("list_item")
    }
}
