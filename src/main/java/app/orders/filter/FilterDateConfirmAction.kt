/*
 * Confirms the chosen date range. It sends confirm feedback for the tracker's button, then posts
 * the view model's filter type and from/to dates to the parent fragment manager under
 * "request_data_key". Analytics are flushed last.
 */
package app.orders.filter

import app.api.AnalyticsTracker
import app.bindings.FilterDateTracker
import app.bundle.BundleBuilder
import app.search.FeedbackEvent
import app.search.ButtonBinder
import com.ecwid.android.ui.orders.filterorders.ui.FilterOrdersDateFragment

internal class FilterDateConfirmAction(
    private val model: FilterDateTracker,
    private val fragment: FilterOrdersDateFragment,
) : () -> Unit {
    override fun invoke() {
        ButtonBinder.performFeedback(model.butn, FeedbackEvent.CONFIRM)
        fragment.parentFragmentManager.setFragmentResult(
            "request_data_key",
            BundleBuilder.build(
                "extra_date_type" to fragment.viewModel.type,
                "extra_date_from" to fragment.viewModel.state.fromDate,
                "extra_date_to" to fragment.viewModel.state.toDate,
            ),
        )
        AnalyticsTracker.flush()
    }
}
