/*
 * Marks a review as in progress, asks the repository to update it, and then reloads on success. On
 * failure it posts NetworkAbsentMarker and clears the in-progress mark on the same row.
 */
package app.reviews.storage

class UpdateReviewCoroutine(
    private val viewModel: ProductReviewsListViewModel,
    private val review: ReviewListItemState
) {
    suspend fun run() {
        viewModel.replaceReview(review, isInProgress = true)

        val result = viewModel.repository.updateReview(review.reviewId)

        if (result.isSuccess) {
            viewModel.reloadData()
        } else {
            viewModel.postCommand(NetworkAbsentMarker)
            viewModel.replaceReview(review, isInProgress = false)
        }
    }
}
