package customers3

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.customer5.CustomerViewModel
import app.api.AnalyticsTracker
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
            events.state.collect(
                NotNullCollector(
                    FlowCollector<CustomerEditorDestination.EditorTarget> { result ->
                        // Only results for the customer shown here are handled
                        if (result.customerId != viewModel.customerId) {
                            // Results for another customer stay in the flow instead of being
                            // cleared.
                            return@FlowCollector
                        }
                        // Every matching result is cleared below, including a created customer's,
                        // which changes nothing here.
                        when (result) {
                            // The editor saved this customer's changes.
                            is CustomerEditorDestination.EditorTarget.CreateCustomerResultTarget ->
                                viewModel.repository.refreshCustomer(viewModel.customerId)
                            // The editor deleted this customer: its details screen closes.
                            is CustomerEditorDestination.EditorTarget.CreateCustomerTarget -> AnalyticsTracker.exit()
                            is CustomerEditorDestination.EditorTarget.ExistingCustomerTarget -> Unit
                        }
                        // Consume the result so it is not handled again
                        events.state.emit(null)
                    }
                )
            )
        }
    }
}
