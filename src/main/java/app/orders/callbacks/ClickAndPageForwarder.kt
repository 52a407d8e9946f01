package app.orders.callbacks

import app.analytics.Screen2 as Screen
import app.orders4.OrdersModel
import app.orders.list.OrdersListPresenter
import app.ui.window.KeyboardUtils
import app.paging.list.CouponListCallback
import app.paging.Page
import com.ecwid.android.data.orders.objects.Order

/**
 * Kind 0 forwards a loaded page to a CouponListCallback. Any other kind opens a clicked order. A
 * mismatched receiver or argument throws ClassCastException.
 */
class ClickAndPageForwarder(
    private val receiver: Any,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val listener = receiver as CouponListCallback<*>
                listener.setLoadedPage(p1 as Page<*>)
            }
            else -> {
                val presenter = receiver as OrdersListPresenter
                onOrderClick(presenter, p1 as Order)
            }
        }
    }

    private fun onOrderClick(presenter: OrdersListPresenter, order: Order) {
        // Nothing happens when the presenter has no fragment.
        val view = presenter.fragment ?: return
        KeyboardUtils.hideKeyboard(view)
        OrdersModel.setCurrentOrder(order)
        val type = view.type
        // The map is indexed by ordinal, so reordering the enum changes which value each type maps
        // to.
        val mappedType = OrdersListPresenter.TypeMappings.orderFilterTypeMap[type.ordinal]
        // Only mapped types 1 to 5 set the refresh flag. Only 6 reports the search screen name.
        val shouldRefreshList = when (mappedType) {
            1, 2, 3, 4, 5 -> true
            else -> false
        }
        val screenName = when (mappedType) {
            6 -> Screen.ORDERS_LIST_FILTERED_BY_SEARCH.screenName
            else -> Screen.ORDERS_LIST.screenName
        }
        presenter.trackOrderSearch("order_opened")
        val orderId = order.orderId
        presenter.orderRepository.openOrderDetails(orderId)
        val navigator = presenter.navigator
        navigator.openOrderDetails(orderId, type, screenName, false, shouldRefreshList)
        presenter.tracker.trackSource("list_item")
    }
}
