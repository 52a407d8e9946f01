/*
 * Holds a callback and one review, and calls callback(review) each time it is invoked.
 */
package app.flags

import app.reviews.storage.ReviewListItemState

class ReviewClickLambda(
    val callback: (ReviewListItemState) -> Unit,
    val review: ReviewListItemState,
) : () -> Unit {
    override fun invoke() {
        callback(review)
    }
}
