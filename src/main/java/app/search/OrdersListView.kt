package app.search

/**
 * A screen that answers a [FeedbackEvent] (a confirmed or rejected action) on its own view. Each screen gives that
 * answer under the name its presenter calls; [showFeedback] reaches whichever of them the screen overrides, and
 * the others do nothing.
 */
interface OrdersListView {
    fun showFeedback(event: FeedbackEvent) {
        applyCardState(event)
        applyState(event)
        applyStyle(event)
        applyWidgetState(event)
        bindCard(event)
        bindState(event)
        renderState(event)
        setAddButtonState(event)
        setCardListener(event)
        setSwipeRefreshListener(event)
        showMessage(event)
    }

    fun showFileState(event: FeedbackEvent) = showFeedback(event)

    fun applyCardState(event: FeedbackEvent) {}

    fun applyState(event: FeedbackEvent) {}

    fun applyStyle(event: FeedbackEvent) {}

    fun applyWidgetState(event: FeedbackEvent?) {}

    fun bindCard(event: FeedbackEvent) {}

    fun bindState(event: FeedbackEvent) {}

    fun renderState(event: FeedbackEvent) {}

    fun setAddButtonState(event: FeedbackEvent) {}

    fun setCardListener(event: FeedbackEvent) {}

    fun setSwipeRefreshListener(event: FeedbackEvent?) {}

    fun showMessage(event: FeedbackEvent) {}

    /** A retry that the screen asks of its presenter (the order item screen's). */
    fun onRetry() {}
}
