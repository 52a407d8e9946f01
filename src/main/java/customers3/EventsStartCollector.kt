package customers3

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.customer5.CustomerViewModel
import app.customer.nav.CustomerEditorDestination
import app.core2.NonNullFlowCollector as NotNullCollector
import kotlinx.coroutines.flow.FlowCollector

class EventsStartCollector(
    private val owner: LifecycleOwner,
    private val events: CustomerEditorDestination,
    private val viewModel: CustomerViewModel,
) {

    suspend fun collect() {
        // Collection runs only while the owner is at least STARTED and starts again each time it
        // returns there.
        owner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            events.results.collect(
                NotNullCollector(
                    FlowCollector<CustomerEditorDestination.Result> { result ->
                        // Only results for the customer shown here are handled
                        if (result.customerId != viewModel.customerId) {
                            // Results for another customer stay in the flow instead of being
                            // cleared.
                            return@FlowCollector
                        }
                        // Every matching result is cleared below, including Cancelled, which
                        // changes nothing.
                        when (result) {
                            is CustomerEditorDestination.Result.Updated -> viewModel.reload()
                            is CustomerEditorDestination.Result.Removed -> viewModel.analytics.tracker.track()
                            is CustomerEditorDestination.Result.Cancelled -> Unit
                        }
                        // Consume the result so it is not handled again
                        events.results.emit(null)
                    }
                )
            )
        }
    }
}
