package app.search

import android.view.View
import org.greenrobot.eventbus.EventBus

/**
 * Hands an event to the app's event bus ([post], what the report screens inject), and runs an action later on a
 * view's message queue ([postAction], [runLater]), after the current click has been handled.
 */
class ViewUtils(private val bus: EventBus = EventBus.getDefault()) {

    fun post(event: Any) = bus.post(event)

    companion object {
        @JvmStatic
        fun postAction(view: View, action: () -> Unit) {
            view.post { action() }
        }

        @JvmStatic
        fun runLater(view: View, action: () -> Unit) = postAction(view, action)
    }
}
