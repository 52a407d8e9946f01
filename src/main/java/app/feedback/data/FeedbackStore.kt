package app.feedback.data

/** The store that a satisfaction presenter keeps its feedback state in; the presenters call no member of it yet. */
class FeedbackStore
