/*
 * Runs against the given realm. It deletes every stored review whose id was not recorded in
 * SyncedReviewIdRealmEntity, then removes all of those recorded ids.
 */
package app.reviews.storage

import app.realm.predicates.delete
import app.realm.predicates.notInCollection
import com.ecwid.android.data.productreviews.entities.SyncedReviewIdRealmEntity

class SyncedReviewIdsCleanup(
    private val repository: ReviewsRealmStorage,
) : Function1<tl0.d_2, Unit> {
    override fun invoke(realm: tl0.d_2) {
        // The ids must be read before the markers are deleted below, because the review deletion
        // depends on them. "TRUEPREDICATE" matches every object.
        val syncedReviewIds = realm.query(SyncedReviewIdRealmEntity::class, "TRUEPREDICATE")
            .find()
            .map { it.reviewId }

        repository.reviewsQuery(realm)
            .notInCollection("id", syncedReviewIds)
            .delete(realm, logger = repository.logger)

        realm.query(SyncedReviewIdRealmEntity::class, "TRUEPREDICATE")
            .delete(realm, logger = repository.logger)
    }
}
