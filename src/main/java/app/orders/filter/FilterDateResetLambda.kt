package app.orders.filter

import app.api.AnalyticsTracker
import com.ecwid.android.ui.orders.filterorders.ui.FilterOrdersDateFragment

internal class FilterDateResetLambda(private val fragment: FilterOrdersDateFragment) : () -> Unit {

	override fun invoke() {
		fragment.viewModel.dateState
		// Records an analytics event every time this lambda runs.
		AnalyticsTracker.track()
	}
}
