package app.reviews.storage

/** What the product reviews list shows: loading, no reviews, or the reviews themselves (ReviewsContent). */
sealed interface ReviewsState

object ReviewsLoading : ReviewsState

object ReviewsEmpty : ReviewsState

/** The command sent to the screen when a review request fails for want of a network. */
object NetworkAbsentMarker : ReviewsMarker
