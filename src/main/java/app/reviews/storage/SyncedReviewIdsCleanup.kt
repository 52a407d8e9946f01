package app.reviews.storage

import app.realm.predicates.execute
import app.realm.predicates.notInCollection
import com.ecwid.android.data.productreviews.entities.SyncedReviewIdRealmEntity

class SyncedReviewIdsCleanup(
    private val repository: ReviewsRealmStorage,
) : Function1<tl0.d_2, Unit> {
    /**
     * The synced ids are copied into a list before the second query runs, so the filter still has
     * them after the synced-id entries are processed.
     */
    override fun invoke(realm: tl0.d_2) {
        val syncedReviewIds = realm.K(SyncedReviewIdRealmEntity::class, "TRUEPREDICATE")
            .m()
            .map { it.reviewId }

        repository.reviewsQuery(realm)
            .notInCollection("id", syncedReviewIds)
            .execute(realm, logger = repository.logger)

        realm.K(SyncedReviewIdRealmEntity::class, "TRUEPREDICATE")
            .execute(realm, logger = repository.logger)
    }
}
