/*
 * Marks the whole list as publishing, runs a repository sync, then reloads on success or posts
 * NetworkAbsentMarker on failure, and always clears the flag afterwards.
 */
package app.reviews.storage

class ClearReviewsCoroutine(private val viewModel: ProductReviewsListViewModel) {
    suspend fun run() {
        // The state must already be ReviewsContent, or the cast throws.
        viewModel.updateState {
            (this as ReviewsContent).copy(isPublishingAll = true)
        }

        val result = viewModel.repository.syncReviews()

        if (result.isSuccess) {
            viewModel.reloadData()
        } else {
            viewModel.postCommand(NetworkAbsentMarker)
        }
        viewModel.updateState {
            (this as ReviewsContent).copy(isPublishingAll = false)
        }
    }
}
