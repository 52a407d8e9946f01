/*
 * Passes the given text to a ribbon view model as a subtitle update looked up by key; the
 * constructor throws unless the receiver is a RibbonViewModel.
 */
package app.productdisplay

import app.feedback.RibbonViewModel
import app.feedback.SubtitleUpdaterByKey

class TextReference(receiver: Any): (String) -> Unit {

    private val receiver: RibbonViewModel

    init {
        this.receiver = receiver as RibbonViewModel
    }

    override fun invoke(textById: String) {
        this.receiver.updateState(
            SubtitleUpdaterByKey(
                repository = this.receiver,
                key = textById
            )
        )
    }

}
