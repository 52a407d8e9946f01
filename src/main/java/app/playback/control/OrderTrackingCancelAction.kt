package app.playback.control

import ordertracking.TrackingNumberPresenter

// Handles the "cancel" action.
class OrderTrackingCancelAction(private val receiver: TrackingNumberPresenter) : () -> Unit {
    override fun invoke() {
        receiver.screen.onAction("cancel")
        // Releases the bound control, if any, before setting its title.
        val b = receiver.playbackControl
        if (b != null) {
            b.release()
        }
        val b2 = receiver.playbackControl
        val j = receiver.trackingState
        if (b2 != null) {
            // The cast throws if value is set to anything other than a String or null.
            b2.setTitle(j.value as String?)
        }
        // Runs even when no control is bound.
        j.pending = null
    }
}
