/*
 * Deletes the reviews with the given ids inside a write transaction and keeps the stored total
 * counts in step with the deletions. Ids with no stored review change nothing.
 */
package app.reviews.storage

import io.realm.kotlin.MutableRealm
import app.realm.predicates.inCollection
import com.ecwid.android.data.productreviews.entities.ReviewsTotalCountRealmEntity
import reviews.ProductReview

class ReviewRemovalAction(
    private val store: ReviewsRealmStorage,
    private val reviewIds: List<Long>,
) : (MutableRealm) -> Unit {

    override fun invoke(realm: MutableRealm) {
        val totalCount = store.totalCountQuery(realm).first().find()
        val moderatedStatus = store.mapper.statusToString(ProductReview.ReviewStatus.MODERATED)
        val publishedStatus = store.mapper.statusToString(ProductReview.ReviewStatus.PUBLISHED)
        val reviews = store.reviewsQuery(realm).inCollection("id", reviewIds).find()

        // Each deleted review lowers allCount, plus moderatedCount or publishedCount by its
        // status, never below zero: a moderatedCount of 0 stays 0. Without a count record, reviews
        // are still deleted.
        reviews.forEach { review ->
            totalCount?.let {
                when (review.status) {
                    moderatedStatus -> it.moderatedCount = (it.moderatedCount - 1).coerceAtLeast(0)
                    publishedStatus -> it.publishedCount = (it.publishedCount - 1).coerceAtLeast(0)
                }

                it.allCount = (it.allCount - 1).coerceAtLeast(0)
            }

            realm.delete(review)
        }
    }

}
