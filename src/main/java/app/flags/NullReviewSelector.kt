/*
 * Selector that ignores the review it is given and always returns null.
 */
package app.flags

import app.reviews.storage.ReviewListItemState

object NullReviewSelector : (ReviewListItemState) -> Any? {
    override fun invoke(review: ReviewListItemState): Any? = null
}
