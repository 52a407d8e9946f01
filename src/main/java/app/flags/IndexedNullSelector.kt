/*
 * Maps a list index to the selector's result for the review at that index; an out-of-range index
 * throws.
 */
package app.flags

import app.reviews.storage.ReviewListItemState

class IndexedNullSelector(
    val selector: NullReviewSelector,
    val reviews: List<ReviewListItemState>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        val review = reviews[index]
        return selector(review)
    }
}
