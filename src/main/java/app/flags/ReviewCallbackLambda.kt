/*
 * Defers callback(review) into a no-argument function, passing the same review on every call.
 */
package app.flags

import app.reviews.storage.ReviewListItemState

class ReviewCallbackLambda(
    val callback: (ReviewListItemState) -> Unit,
    val review: ReviewListItemState,
) : () -> Unit {
    override fun invoke() {
        callback(review)
    }
}
