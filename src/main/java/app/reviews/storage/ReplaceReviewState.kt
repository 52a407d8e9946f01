/*
 * A state reducer that swaps one review row for an updated copy in both the moderated list and the
 * full list, matching rows by reviewId.
 */
package app.reviews.storage

class ReplaceReviewState(
    private val updatedReview: ReviewListItemState,
    private val originalReview: ReviewListItemState
) : (ReviewsState) -> ReviewsState {
    /**
     * Each list is copied before patching, so the incoming state is left unchanged. If no row has
     * the id, that list keeps its old contents. For example, rows with ids [4, 7, 9] and an
     * original id of 7 become [4, updated, 9].
     */
    override fun invoke(reviewsState: ReviewsState): ReviewsState {
        val newReviewsState = reviewsState as ReviewsContent
        val moderated = newReviewsState.moderatedReviews.toMutableList().apply {
            // Only the first row with the id is replaced, so any duplicate rows keep their old
            // values.
            val index = this.indexOfFirst { it.reviewId == originalReview.reviewId }
            if (index != -1) {
                this[index] = updatedReview
            }
        }
        val patched = newReviewsState.allReviews.toMutableList().apply {
            val index = this.indexOfFirst { it.reviewId == originalReview.reviewId }
            if (index != -1) {
                this[index] = updatedReview
            }
        }
        return newReviewsState.copy(
            moderatedReviews = moderated,
            allReviews = patched
        )
    }
}
