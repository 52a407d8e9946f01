/*
 * Sends an OrderFiltered action for an order, along with the fragment's outstanding flag and a
 * screen name.
 */
package app.pickup.ui

import app.analytics.Screen2
import com.ecwid.android.data.orders.objects.Order
import com.ecwid.android.ui.order.zenrifen.view.PickupScheduleFragment
import zenrifen.PickupScheduleAction

class OrderFilterHandler(private val fragment: PickupScheduleFragment) : (Order) -> Unit {
	override fun invoke(order: Order) {
		// The screen name is the search-filtered one when this view type's orders list has search
		// params, otherwise the plain filtered one; a null state counts as no search.
		fragment.presenter.onAction(PickupScheduleAction.OrderFiltered(order, fragment.argIsOutstanding, (fragment.state?.getOrdersList(fragment.argViewType)?.searchParams?.let {
			Screen2.ORDERS_LIST_FILTERED_BY_SEARCH
		} ?: Screen2.ORDERS_LIST_FILTERED).screenName))
	}
}
