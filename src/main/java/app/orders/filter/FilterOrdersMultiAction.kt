/*
 * Picks its work by kind: 0 replaces the settings' shipping method names with value, 1 runs a
 * wrapped block on arg, and any other kind copies the statistics state with value as its first
 * property.
 */
package app.orders.filter

import app.datefilter.DateRangePeriod
import app.store.stats.StoreStatisticsState
import com.ecwid.android.data.orders.objects.FilterOrdersSettings
import com.ecwid.android.ui.order.FilterOrdersSelectionItem
import v2.b_2

internal class FilterOrdersMultiAction(private val value: Any, private val kind: Int) : Function1<Any, Any> {
	/**
	 * Secondary constructor fixes kind at 1, the block-wrapping case.
	 */
	constructor(block: Function1<b_2, Unit>) : this(block, 1)

	@Suppress("UNCHECKED_CAST")
	override fun invoke(arg: Any): Any {
		return when (kind) {
			0 -> (arg as FilterOrdersSettings).copy(shippingMethodNames = value as List<FilterOrdersSelectionItem>)
			1 -> {
				// Runs the wrapped block first, then drawContent() on the same receiver
				val scope = arg as b_2
				(value as Function1<b_2, Any?>).invoke(scope)
				scope.drawContent()
				Unit
			}
			else -> (arg as StoreStatisticsState).copy(value as DateRangePeriod)
		}
	}
}
