package commands

import app.playback.control.PlaybackControl

/** Shows a scanned tracking number in the tracking screen's control. */
class TrackingNumberCommand(private val trackingNumber: String) : (PlaybackControl) -> Unit {
    override fun invoke(control: PlaybackControl) = control.setTitle(trackingNumber)
}
