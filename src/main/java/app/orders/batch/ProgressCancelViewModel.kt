package app.orders.batch

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Hands the outcome that ended a bulk action's progress dialog (closed, failed, or to retry) to the screens of the
 * activity. Activity-scoped, so it outlives the dialog.
 */
class ProgressCancelViewModel : ViewModel() {

    private val events = MutableSharedFlow<ProgressEvent2>(extraBufferCapacity = 1)

    fun dispatch(event: ProgressEvent2) {
        events.tryEmit(event)
    }

    fun observe(): Flow<ProgressEvent2> = events
}
