package batch

import android.content.Intent
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Carries the share of the selected orders from the bulk action's progress dialog to the orders selection screen,
 * which opens the chooser with it. Activity-scoped, so it outlives the dialog.
 */
class ShareViewModel : ViewModel() {

    private val events = MutableSharedFlow<ShareEvent>(extraBufferCapacity = 1)

    fun dispatch(event: ShareEvent) {
        events.tryEmit(event)
    }

    fun observe(): Flow<ShareEvent> = events

    /** The intent that shares the orders. */
    data class ShareEvent(val intent: Intent)
}
