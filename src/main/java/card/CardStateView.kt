package card

import app.search.FeedbackEvent

/** A screen whose card shows a confirmed or rejected action. */
interface CardStateView {
    fun bindCardState(activator: FeedbackEvent)
}
