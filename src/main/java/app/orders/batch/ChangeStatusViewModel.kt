package app.orders.batch

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Tells the orders selection screen that a bulk action's progress dialog has closed, so that it reloads the list.
 * Activity-scoped, so it outlives the dialog.
 */
class ChangeStatusViewModel : ViewModel() {

    private val events = MutableSharedFlow<ChangeStatusEvent>(extraBufferCapacity = 1)

    fun dispatch(event: ChangeStatusEvent) {
        events.tryEmit(event)
    }

    fun observe(): Flow<ChangeStatusEvent> = events
}
