package app.orders.filter

import app.api.AnalyticsTracker
import com.ecwid.android.ui.orders.filterorders.ui.FilterOrdersDateFragment

internal class FilterDateResetLambda(private val fragment: FilterOrdersDateFragment) : () -> Unit {

	override fun invoke() {
		fragment.viewModel
		// Closes the date screen without posting a range (track() is the router's exit).
		AnalyticsTracker.track()
	}
}
