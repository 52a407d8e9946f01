/*
 * Selector that reads reviewId from the review it is given.
 */
package app.flags

import app.reviews.storage.ReviewListItemState

object ReviewIdSelector : (ReviewListItemState) -> Long {
    override fun invoke(review: ReviewListItemState): Long = review.reviewId
}
