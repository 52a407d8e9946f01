/*
 * Logs a "done" action, then calls AnalyticsTracker.exit only when the presenter's
 * syncShipping(false) returns false.
 */
package app.playback.control

import app.api.AnalyticsTracker
import ordertracking.TrackingNumberPresenter

// Handles the "done" action.
class OrderTrackingDoneAction(private val receiver: TrackingNumberPresenter) : () -> Unit {
    override fun invoke() {
        receiver.screen.trackAction("done")
        if (!receiver.syncShipping(false)) {
            AnalyticsTracker.exit()
        }
    }
}
