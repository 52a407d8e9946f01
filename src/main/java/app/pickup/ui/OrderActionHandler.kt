/*
 * Forwards a tapped order to the pickup schedule fragment's presenter, wrapped as an OrderSelected
 * action, so the presenter decides what happens next.
 */
package app.pickup.ui

import com.ecwid.android.data.orders.objects.Order
import com.ecwid.android.ui.order.zenrifen.view.PickupScheduleFragment
import zenrifen.PickupScheduleAction

class OrderActionHandler(private val fragment: PickupScheduleFragment) : (Order) -> Unit {
	override fun invoke(order: Order) {
		val presenter = fragment.presenter
		fragment.argViewType
		presenter.onAction(PickupScheduleAction.OrderSelected(order))
	}
}
