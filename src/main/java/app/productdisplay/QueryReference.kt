/*
 * Forwards entered text to a ribbon view model as a description update; the constructor throws
 * unless the receiver is a RibbonViewModel.
 */
package app.productdisplay

import app.feedback.DescriptionUpdate
import app.feedback.RibbonViewModel

class QueryReference(receiver: Any): (String) -> Unit {

    private val receiver: RibbonViewModel
        init {
            this.receiver = receiver as RibbonViewModel
        }

    override fun invoke(text: String) {
        this.receiver.updateState(
            DescriptionUpdate(
                viewModel = this.receiver,
                value = text
            )
        )
    }

}
