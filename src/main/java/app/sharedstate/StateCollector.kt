/*
 * Turns a controller's observable into a producer of constraint states. It registers a
 * ChannelListener under the observable's lock and emits the current state. It then suspends until
 * the channel closes, when UnsubscribeAction detaches the listener.
 */
package app.sharedstate

import app.work.Logger2
import app.work.constraints.ConstraintState
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import state.StateLogTag

class StateCollector(
    private val controller: ConstraintController<Any?>,
) {

    suspend fun ProducerScope<ConstraintState>.collect() {
        val listener = ChannelListener(controller, this)
        val liveData = controller.observable
        synchronized(liveData.lock) {
            if (liveData.listeners.add(listener)) {
                // The first listener reads the initial state and starts tracking
                if (liveData.listeners.size == 1) {
                    liveData.value = liveData.load()
                    Logger2.get().debug(StateLogTag.TAG, "${liveData::class.java.simpleName}: initial state = ${liveData.value}")
                    liveData.onActive()
                }
                // Emits the current state only when the listener was newly added; a duplicate add
                // emits nothing.
                listener.onChanged(liveData.value)
            }
        }

        awaitClose(UnsubscribeAction(controller, listener))
    }
}
