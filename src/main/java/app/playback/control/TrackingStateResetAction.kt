/*
 * Unmutes the presenter's bound view through setMuted(false); does nothing when no view is bound.
 */
package app.playback.control

import ordertracking.TrackingNumberPresenter

class TrackingStateResetAction(private val receiver: TrackingNumberPresenter) : () -> Unit {
    override fun invoke() {
        val b: PlaybackControl? = receiver.view
        if (b != null) {
            b.setMuted(false)
        }
    }
}
