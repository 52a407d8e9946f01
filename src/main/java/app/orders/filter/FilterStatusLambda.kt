/*
 * Maps each checked item in the fragment's fulfillment-status view, by its realm name, to a
 * FulfillmentStatus and stores the list in the view model's settings.
 */
package app.orders.filter

import com.ecwid.android.data.orders.objects.status.FulfillmentStatus
import com.ecwid.android.ui.orders.filterorders.ui.FilterOrdersFragment

internal class FilterStatusLambda(private val fragment: FilterOrdersFragment) : () -> Unit {

	override fun invoke() {
		// A missing view gives an empty list.
		fragment.viewModel.updateSettings(
			fulfillmentStatuses = fragment.fulfillmentStatusView?.getCheckedItems()?.map {
				FulfillmentStatus.StatusRegistry.fromWireName(
					it.getRealmName(),
					FulfillmentStatus.StatusRegistry.realmNames,
				)
			} ?: emptyList(),
		)
	}
}
