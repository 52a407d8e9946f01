/*
 * Refreshes the pickup schedule list after its paged data changes. It redraws all rows, then shows
 * the loading placeholder only when the pager is empty, with an empty-list message chosen by view
 * type.
 */
package app.pickup.ui

import app.paging.list.PagedListController
import app.views.ViewUtils
import com.ecwid.android.data.orders.objects.Order
import com.ecwid.android.ui.order.zenrifen.view.PickupScheduleFragment
import localization.StringResources
import zenrifen.PickupScheduleState

class ScheduleListRefreshAction(private val fragment: PickupScheduleFragment, private val state: PagedListController<Order, *>) : () -> Unit {
	override fun invoke() {
		fragment.adapter.notifyDataSetChanged()
		if (state.pager.isEmpty()) {
			val resource = when (fragment.argViewType) {
				PickupScheduleState.ViewType.SCHEDULED -> StringResources.orders_empty_list_scheduled_for_pickup
				PickupScheduleState.ViewType.PENDING -> StringResources.orders_empty_list_scheduled_pending_pickup
			}
			// The text is set only when the list is empty; when rows exist, the placeholder is
			// hidden and its text is left unchanged.
			fragment.loadingPlaceholder.setDescriptionText(resource)
		}
		ViewUtils.setVisible(fragment.loadingPlaceholder, state.pager.isEmpty())
	}
}
