/*
 * Close handler that removes the listener under the observable's lock and calls onInactive once
 * the last listener is gone.
 */
package app.sharedstate

class UnsubscribeAction(
    private val controller: ConstraintController<*>,
    private val listener: ChannelListener,
) : Function0<Unit> {

    override fun invoke() {
        val liveData = controller.observable
        synchronized(liveData.lock) {
            if (liveData.listeners.remove(listener)) {
                if (liveData.listeners.isEmpty()) {
                    liveData.onInactive()
                }
            }
        }
    }
}
