/*
 * Loads stored reviews whose status matches the mapper's MODERATED string, newest createDate
 * first.
 */
package app.reviews.storage

import app.db.query.SortOrder
import io.realm.kotlin.TypedRealm as RealmInstance
import app.realm.predicates.equalTo
import app.realm.predicates.sortBy
import com.ecwid.android.data.productreviews.entities.ReviewRealmEntity
import reviews.ProductReview

class ModeratedReviewsQuery(
    private val store: ReviewsRealmStorage,
) : (RealmInstance) -> List<ReviewRealmEntity> {

    override fun invoke(realm: RealmInstance): List<ReviewRealmEntity> {
        val moderatedStatus = store.mapper.statusToString(ProductReview.ReviewStatus.MODERATED)

        // At most 5000 are kept: with 6000 moderated reviews, the 5000 newest are returned and the
        // 1000 oldest are left out.
        val results = store.reviewsQuery(realm)
            .equalTo("status", moderatedStatus)
            .sortBy(listOf("createDate" to SortOrder.DESCENDING))
            .find()
            .drop(0)
            .take(5000)

        return results
    }

}
