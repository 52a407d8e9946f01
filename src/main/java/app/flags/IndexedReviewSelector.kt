/*
 * Maps a list index to the review id that mapper gives for the review at that position in reviews.
 */
package app.flags

import app.reviews.storage.ReviewListItemState

class IndexedReviewSelector(
    val mapper: ReviewIdSelector,
    val reviews: List<ReviewListItemState>,
) : (Int) -> Long {
    override fun invoke(index: Int): Long {
        val review = reviews[index]
        return mapper(review)
    }
}
