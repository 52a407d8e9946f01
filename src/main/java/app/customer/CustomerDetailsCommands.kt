package app.customer

import app.search.FeedbackEvent
import customerstate.CustomerDetailsCommand

/** Give the user [event]'s feedback, e.g. after the customer was deleted. */
data class FeedbackCommand(val event: FeedbackEvent) : CustomerDetailsCommand

/** Close the customer details screen. */
class CloseCommand private constructor() : CustomerDetailsCommand {
    companion object {
        @JvmField
        val instance = CloseCommand()
    }
}
