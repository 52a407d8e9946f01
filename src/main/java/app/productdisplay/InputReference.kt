/*
 * Forwards entered text to a ribbon view model as a subtitle update keyed by that text; the
 * constructor throws unless the receiver is a RibbonViewModel.
 */
package app.productdisplay

import app.feedback.RibbonViewModel
import app.feedback.SubtitleUpdater

class InputReference(receiver: Any): (String) -> Unit {

    private val receiver: RibbonViewModel
        init {
            this.receiver = receiver as RibbonViewModel
        }

    override fun invoke(text: String) {
        this.receiver.updateState(
            SubtitleUpdater(
                repository = this.receiver,
                key = text
            )
        )
    }

}
