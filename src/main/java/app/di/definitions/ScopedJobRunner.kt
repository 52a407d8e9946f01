/*
 * Runs a callback for each emission of the localization model's updates flow, collecting on the
 * main dispatcher.
 */
package app.di.definitions

import app.profile.events.ProductValue
import injection.KoinInjection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class ScopedJobRunner {
    private val viewModel: Lazy<RemoteLocalizationModel> =
        KoinInjection.injectLazy(RemoteLocalizationModel::class.java)
    private var job: Job? = null
    private val scope = CoroutineScope(Dispatchers.Main)

    fun launchCollect(action: () -> Unit) {
        // Cancels the earlier collection first, so repeated calls do not leave several collectors
        // invoking actions.
        job?.cancel()
        job = scope.launch {
            // The model is resolved lazily here, on first collection, not when the runner is
            // built.
            viewModel.value.updatesFlow.collect(ActionFlowCollector(action))
        }
    }

    fun cancelJob() {
        job?.cancel()
    }

    private class ActionFlowCollector(private val action: () -> Unit) : FlowCollector<ProductValue> {
        override suspend fun emit(value: ProductValue) {
            this.action()
        }
    }
}
