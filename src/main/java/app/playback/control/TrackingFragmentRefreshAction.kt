/*
 * Re-runs the fragment's setupLayout each time it is invoked, as a no-argument callback.
 */
package app.playback.control

import com.ecwid.android.ui.order.tracking.view.AbstractOrderTrackingFragment

class TrackingFragmentRefreshAction(private val receiver: AbstractOrderTrackingFragment) : () -> Unit {
    override fun invoke() {
        receiver.setupLayout()
    }
}
