/*
 * Runs one of three actions chosen by kind. Each branch casts target to the type it needs, so a
 * mismatched target throws ClassCastException. Kind 0 posts a LoadStartEvent. Kind 1 returns
 * filter data from a freshly created API service. Any other kind starts customer deletion on the
 * fragment's view model.
 */
package app.actions2

import androidx.lifecycle.viewModelScope
import app.customer2.CustomerDeletionCoroutine
import app.customer2.MarkLoadedLambda
import app.reviews.storage.ApiServiceFactory
import app.upload.events.LoadStartEvent
import com.ecwid.android.customers.details.view.CustomerDetailsFragment
import kotlinx.coroutines.launch

class CustomerActionLambda(private val kind: Int, private val target: Any?) : Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                EventPoster.post(LoadStartEvent(target as String))
                return Unit
            }

            1 -> {
                return ApiServiceFactory.createApiService(target as ApiServiceFactory).getFiltersData()
            }

            else -> {
                val fragment = target as CustomerDetailsFragment
                val viewModel = fragment.viewModel
                viewModel.logger.log("onCustomerDeletionConfirmed")
                viewModel.updateState(MarkLoadedLambda)
                // Logging and the state update run synchronously before the deletion coroutine is
                // launched in viewModelScope, which cancels it when the view model is cleared.
                viewModel.viewModelScope.launch { CustomerDeletionCoroutine(viewModel).run() }
                return Unit
            }
        }
    }
}
