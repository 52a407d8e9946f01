/*
 * Publishes the reviews with the given ids inside a Realm write, as a function object that takes
 * the mutable realm. Each matched moderated review lowers the stored moderated count by one before
 * its status is set to published.
 */
package app.reviews.storage

import app.realm.predicates.inCollection
import com.ecwid.android.data.productreviews.entities.ReviewsTotalCountRealmEntity
import reviews.ProductReview
import io.realm.kotlin.MutableRealm as d_2

class ReviewStatusUpdater (
    private val owner: ReviewsRealmStorage,
    private val ids: List<Long>
) : (d_2) -> Unit {
    override fun invoke(realm: d_2) {
        val totalCountEntity: ReviewsTotalCountRealmEntity? = owner.totalCountQuery(realm).first().find()
        val publishedStatus: String = ReviewEntityMapper.Companion.statusToString(ProductReview.ReviewStatus.PUBLISHED)
        val moderatedStatus: String = ReviewEntityMapper.Companion.statusToString(ProductReview.ReviewStatus.MODERATED)
        val reviewEntities = owner.reviewsQuery(realm)
            .inCollection("id", ids)
            .find()


        for (reviewEntity in reviewEntities) {
            if (reviewEntity.status == moderatedStatus) {
                if (totalCountEntity != null) {
                    // Reviews that are already published leave the count alone, and the count
                    // never drops below 0. For example, a count of 1 with two moderated reviews
                    // ends at 0.
                    totalCountEntity.moderatedCount = (totalCountEntity.moderatedCount - 1).coerceAtLeast(0)
                }
            }
            reviewEntity.status = publishedStatus
        }
    }
}
