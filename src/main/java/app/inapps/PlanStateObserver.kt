/*
 * Watches the payment settings' selected channel. For each non-null value passed on by
 * NoneStateFilter, it resyncs billing state without forcing, then cancels and clears the view
 * model's running purchase job.
 */
package app.inapps

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterNotNull
import app.billing.resolution.AvailabilityChannel

/**
 * Reloads the billing state and cancels the running purchase job whenever
 * a non-null availability channel is emitted.
 */
internal class PlanStateObserver(private val viewModel: InAppsViewModel) {

    suspend fun observe() {
        viewModel.paymentSettings.selectedChannel
            .filterNotNull()
            .collect(NoneStateFilter(PlanStateCollector(viewModel)))
    }

    private class PlanStateCollector(
        private val viewModel: InAppsViewModel,
    ) : FlowCollector<AvailabilityChannel> {

        /**
         * The emitted channel is unused; each emission runs the same sync and cancel.
         */
        override suspend fun emit(value: AvailabilityChannel) {
            cancelJob()
        }

        suspend fun cancelJob() {
            viewModel.syncBillingState(false)
            viewModel.purchaseJob?.cancel()
            viewModel.purchaseJob = null
        }
    }
}
