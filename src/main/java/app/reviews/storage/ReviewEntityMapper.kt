/*
 * Converts stored Realm review entities into ProductReview domain objects and turns review
 * statuses back into their stored strings. Status strings are matched exactly, so "published" in
 * lowercase counts as unknown.
 */
package app.reviews.storage

import com.ecwid.android.data.productreviews.entities.ReviewRealmEntity
import com.ecwid.android.utils.NonFatalExceptionsManager
import datetime.DateConverter
import reviews.ProductReview

class ReviewEntityMapper(
    private val exceptionsManager: NonFatalExceptionsManager,
) {
    fun map(entity: ReviewRealmEntity): ProductReview {
        return ProductReview(
            entity.id,
            when (entity.status) {
                "MODERATED" -> ProductReview.ReviewStatus.MODERATED
                "PUBLISHED" -> ProductReview.ReviewStatus.PUBLISHED
                else -> {
                    exceptionsManager.recordNonFatal(
                        IllegalArgumentException("Unknown status name: ${entity.status}")
                    )
                    ProductReview.ReviewStatus.MODERATED
                }
            },
            DateConverter.toDate(entity.createDate),
            DateConverter.toDate(entity.updateDate),
            entity.rating,
            entity.review,
            entity.orderId,
            entity.orderPublicUid,
            entity.orderItemId,
            entity.productId,
            entity.productName,
            entity.productOptions,
            entity.customerId,
            ProductReview.ReviewerInfo(
                entity.reviewerCity,
                entity.reviewerCountry,
                entity.reviewerEmail,
                entity.reviewerName,
                entity.reviewerOrdersCount
            ),
        )
    }

    /**
     * Forwards to the companion version, so callers with or without a mapper instance get the same
     * strings.
     */
    fun statusToString(status: ProductReview.ReviewStatus): String = Companion.statusToString(status)

    companion object {
        fun statusToString(status: ProductReview.ReviewStatus): String {
            // This when has no else branch, so adding a new status value will not compile until it
            // is handled here.
            return when (status) {
                ProductReview.ReviewStatus.MODERATED -> "MODERATED"
                ProductReview.ReviewStatus.PUBLISHED -> "PUBLISHED"
            }
        }
    }
}
