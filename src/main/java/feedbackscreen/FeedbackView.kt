package feedbackscreen

/** A satisfaction feedback screen, as its presenter sees it: the text that the user typed. */
interface FeedbackView {
    val feedbackText: String
}
