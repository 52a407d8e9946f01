/*
 * Holds the loaded content state with both review tabs, their totals and titles, and the
 * publish-all flag.
 */
package app.reviews.storage

data class ReviewsContent(
    val moderatedTotalCount: Int,
    val allTotalCount: Int,
    val moderatedReviews: List<ReviewListItemState>,
    val allReviews: List<ReviewListItemState>,
    val moderatedTabTitle: String,
    val allTabTitle: String,
    val isPublishingAll: Boolean
) : ReviewsState {
    /**
     * Prints every field behind the prefix Content, without the class name.
     */
    override fun toString(): String =
        "Content(moderatedTotalCount=$moderatedTotalCount, allTotalCount=$allTotalCount, " +
            "moderatedReviews=$moderatedReviews, allReviews=$allReviews, " +
            "moderatedTabTitle=$moderatedTabTitle, allTabTitle=$allTabTitle, isPublishingAll=$isPublishingAll)"
}
