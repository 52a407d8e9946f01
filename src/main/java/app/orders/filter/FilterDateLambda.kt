/*
 * Copies the date range checked in the fragment's delivery-date view into the view model's
 * settings as a FilterDate.
 */
package app.orders.filter

import com.ecwid.android.data.orders.objects.FilterDate
import com.ecwid.android.ui.orders.filterorders.ui.FilterOrdersFragment

internal class FilterDateLambda(private val fragment: FilterOrdersFragment) : () -> Unit {

	override fun invoke() {
		val dateRangeItem = fragment.deliveryDateView?.checkedItem
		fragment.viewModel.updateSettings(
			deliveryDate = if (dateRangeItem != null) {
				FilterDate(
					dateRangeItem.type,
					dateRangeItem.from,
					dateRangeItem.to,
				)
			} else {
				// A missing view and a view with nothing checked both clear the delivery date.
				null
			},
		)
	}
}
