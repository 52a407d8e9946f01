package feedback

/** The haptic feedback kinds, under the name the reminder screen imports. */
typealias AppStyles = app.search.FeedbackEvent
