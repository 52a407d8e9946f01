package app.listing

/**
 * The products presenter that the sort-list controller is built with; the sort list calls nothing on it.
 */
class FeedbackRepository
