/*
 * Cancels tracking number editing. It logs "cancel", releases the bound view, restores the saved
 * tracking value as the title and drops the pending value, even when no view is bound.
 */
package app.playback.control

import ordertracking.TrackingNumberPresenter

// Handles the "cancel" action.
class OrderTrackingCancelAction(private val receiver: TrackingNumberPresenter) : () -> Unit {
    override fun invoke() {
        receiver.screen.trackAction("cancel")
        val b = receiver.view
        if (b != null) {
            b.release()
        }
        val b2 = receiver.view
        val j = receiver.trackingState
        if (b2 != null) {
            b2.setTitle(j.savedValue)
        }
        j.pendingValue = null
    }
}
