/*
 * Sends one customer update through the presenter's repository and turns the outcome into
 * presenter calls. On success it passes the updated customer back and emits CONFIRM. On failure it
 * posts an error or logs analytics, then emits REJECT. Either way the loading state returns to
 * NONE, unless the coroutine is cancelled first.
 */
package app.customer5

import app.api.AnalyticsTracker
import app.contacts.CustomerUpdate
import app.errors.EmailCheckException
import app.errors.EmailCheckException.EmailErrorType
import app.search.FeedbackEvent
import java.util.concurrent.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive

class ConfirmationCoroutine(
    private val presenter: CustomerViewModel,
    private val request: CustomerUpdate,
) {
    suspend fun confirm() {
        // Stops before touching the repository if the scope is already cancelled.
        currentCoroutineContext().ensureActive()

        val result = try {
            val updated = presenter.repository.updateCustomer(presenter.customerId, request)

            // Cancellation point after the repository call
            currentCoroutineContext().ensureActive()
            Result.success(updated)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }

        result.getOrNull()?.let { updated ->
            presenter.onCustomerLoaded(updated)
            presenter.emitEvent(FeedbackEvent.CONFIRM)
        } ?: run {
            when (val error = result.exceptionOrNull()) {
                is EmailCheckException -> {
                    when (error.toErrorType()) {
                        // A missing customer is only logged: no error message is posted, but
                        // REJECT is still emitted below.
                        EmailErrorType.CUSTOMER_NOT_FOUND -> {
                            AnalyticsTracker.logCustomerNotFound()
                        }
                        else -> {
                            presenter.postCommand(ContactAction.ShowUpdatingError)
                        }
                    }
                }
                else -> {
                    presenter.postCommand(ContactAction.ShowUpdatingError)
                }
            }
            presenter.emitEvent(FeedbackEvent.REJECT)
        }

        presenter.updateState { copy(loadingState = CustomerDetailsViewState.LoadingState.NONE) }
    }
}
