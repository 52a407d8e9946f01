/*
 * An immutable list row for one review. Rows are matched by reviewId and replaced with copies
 * rather than changed in place.
 */
package app.reviews.storage

data class ReviewListItemState(
    val reviewId: Long,
    val productName: String,
    val rating: Int,
    val status: String,
    val statusColor: Int,
    val creationDate: String,
    val reviewerName: String,
    val reviewText: String,
    val showPublishButton: Boolean,
    val isPublishing: Boolean,
    val orderId: String,
    val productId: Long,
    val customerId: Long
)
