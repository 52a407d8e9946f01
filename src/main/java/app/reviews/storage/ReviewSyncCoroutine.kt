/*
 * Deletes one review optimistically. The review is first removed from both lists in the state,
 * then the repository delete runs, and the result either triggers a reload or restores the earlier
 * lists.
 */
package app.reviews.storage

import kotlinx.coroutines.withContext

class ReviewSyncCoroutine(
    private val viewModel: ProductReviewsListViewModel,
    private val review: ReviewListItemState
) {
    suspend fun run() {
        // The snapshot is taken before the optimistic edit so that a failure can put the lists
        // back. If the state is not ReviewsContent, the snapshot is two empty lists.
        val contentBeforeOptimisticUpdate = viewModel.state as? ReviewsContent
        val moderatedBeforeThisUpdate = contentBeforeOptimisticUpdate?.moderatedReviews.orEmpty()
        val allBeforeThisUpdate = contentBeforeOptimisticUpdate?.allReviews.orEmpty()

        // Remove the review from both lists right away; the previous lists are restored if the request fails
        withContext(viewModel.ioDispatcher) {
            viewModel.updateState {
                val content = this as ReviewsContent
                // For example, lists with ids [1, 2, 3] and a review id of 2 become [1, 3].
                content.copy(
                    moderatedReviews = content.moderatedReviews.filter { it.reviewId != review.reviewId },
                    allReviews = content.allReviews.filter { it.reviewId != review.reviewId }
                )
            }
        }

        val result = viewModel.repository.removeReview(review.reviewId)

        if (result.isSuccess) {
            viewModel.reloadData()
        } else {
            // On failure the network notice is posted and both lists go back to their snapshots,
            // so in the example above they return to [1, 2, 3].
            viewModel.postCommand(NetworkAbsentMarker)
            viewModel.updateState {
                (this as ReviewsContent).copy(
                    moderatedReviews = moderatedBeforeThisUpdate,
                    allReviews = allBeforeThisUpdate
                )
            }
        }
    }
}
