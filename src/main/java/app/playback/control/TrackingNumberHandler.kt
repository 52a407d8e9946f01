/*
 * Feeds a scanned code into the tracking number input. The code's text, stripped of spaces, goes
 * to the input state's placeholder, and the format name goes to its errorMessage. A
 * TrackingNumberCommand carrying the cleaned number is then dispatched.
 */
package app.playback.control

import app.barcode.Code
import commands.TrackingNumberCommand
import com.ecwid.android.ui.order.tracking.view.AbstractOrderTrackingFragment
import app.delivery.StringInputState
import ordertracking.TrackingNumberPresenter

class TrackingNumberHandler(private val receiver: AbstractOrderTrackingFragment) :
    (Code) -> Unit {
    override fun invoke(code: Code) {
        val text = code.text
        val formatName = code.format.formatName
        val presenter: TrackingNumberPresenter = receiver.presenter
        // Every plain space is removed, so "AB 12 34" becomes "AB1234"; other whitespace such as
        // tabs stays.
        val trackingNumber = text.replace(" ", "")
        val trackingState: StringInputState = presenter.trackingState
        trackingState.errorMessage = formatName
        trackingState.placeholder = trackingNumber
        val command = TrackingNumberCommand(trackingNumber)
        val playbackControl = presenter.view
        // Applied right away when a view is bound, otherwise queued.
        if (playbackControl != null) {
            command(playbackControl)
        } else {
            presenter.items.add(command)
        }
    }
}
