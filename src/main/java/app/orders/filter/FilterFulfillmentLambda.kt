package app.orders.filter

import com.ecwid.android.ui.order.items.OrderFulfillmentType
import com.ecwid.android.ui.orders.filterorders.ui.FilterOrdersFragment

internal class FilterFulfillmentLambda(private val fragment: FilterOrdersFragment) : () -> Unit {

	override fun invoke() {
		OrderFilterUpdater.updateSettings(
			viewModel = fragment.viewModel,
			fulfillmentTypes = fragment.fulfillmentTypeView?.checkedItems?.map {
				// An id that matches no fulfillment type falls back to DELIVERY. A non-numeric
				// value throws on toInt.
				OrderFulfillmentType.values().find { me -> me.id == it.value.toInt() } ?: OrderFulfillmentType.DELIVERY
			} ?: emptyList(),
		)
	}
}
