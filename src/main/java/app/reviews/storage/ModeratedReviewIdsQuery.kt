/*
 * Returns the ids of all stored reviews whose status string matches the mapper's form of
 * MODERATED, in query order with no sorting.
 */
package app.reviews.storage

import io.realm.kotlin.TypedRealm as RealmInstance
import app.realm.predicates.equalTo
import reviews.ProductReview

class ModeratedReviewIdsQuery(
    private val store: ReviewsRealmStorage,
) : (RealmInstance) -> List<Long> {

    override fun invoke(realm: RealmInstance): List<Long> = store.reviewsQuery(realm)
        .equalTo("status", store.mapper.statusToString(ProductReview.ReviewStatus.MODERATED))
        .find()
        .map { it.id }

}
