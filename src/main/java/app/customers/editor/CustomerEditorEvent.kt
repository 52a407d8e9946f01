package app.customers.editor

import app.search.FeedbackEvent

/** The feedback events that the customer editor emits, under the names its actions use. */
object CustomerEditorEvent {
    /** The confirming feedback given when a customer's deletion is asked for. */
    @JvmField
    val ShowConfirmDelete: FeedbackEvent = FeedbackEvent.CONFIRM
}
