package customerviewmodel

import app.customer.CustomerDetailsViewState
import app.customer2.CustomerDetailsViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Cancels the customer's edits: the email error that the rejected input left is cleared. */
class CancelEditingTask(
    private val viewModel: CustomerDetailsViewModel,
    @Suppress("unused") private val continuation: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.updateState { copy(emailState = CustomerDetailsViewState.SaveStatus.OK) }
    }
}
