/*
 * Builds the entity binding for stored reviews. Its selector looks up the review with the same id
 * as a given entity, and the binding is paired with the lazily created review mapper.
 */
package app.reviews.storage

import app.entity.EntityUpdates
import app.realm.predicates.equalTo
import com.ecwid.android.data.productreviews.entities.ReviewRealmEntity
import io.realm.kotlin.types.RealmObject

class ReviewsQueryFactory (
    private val owner: ReviewsRealmStorage
) : () -> EntityUpdates.EntityBinding<RealmObject, ReviewRealmEntity> {
    override fun invoke(): EntityUpdates.EntityBinding<RealmObject, ReviewRealmEntity> {
        val entityMapper = ReviewRealmEntity.lazyMapperFactory.value
        // The cast assumes every bound entity is a ReviewRealmEntity. Any other RealmObject throws
        // ClassCastException here.
        val selector = EntityUpdates.EntityBinding({ entity: RealmObject ->
            ReviewsRealmStorage.reviewsQuery(owner, this)
                .equalTo("id", (entity as ReviewRealmEntity).id)
        }, entityMapper)
        return selector
    }
}
