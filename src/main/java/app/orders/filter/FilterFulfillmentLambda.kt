package app.orders.filter

import com.ecwid.android.ui.order.items.OrderFulfillmentType
import com.ecwid.android.ui.orders.filterorders.ui.FilterOrdersFragment

internal class FilterFulfillmentLambda(private val fragment: FilterOrdersFragment) : () -> Unit {

	override fun invoke() {
		fragment.viewModel.updateSettings(
			fulfillmentTypes = fragment.fulfillmentTypeView?.getCheckedItems()?.map {
				// A name that matches no fulfillment type falls back to DELIVERY.
				OrderFulfillmentType.values().find { me -> me.type == it.getRealmName() } ?: OrderFulfillmentType.DELIVERY
			} ?: emptyList(),
		)
	}
}
