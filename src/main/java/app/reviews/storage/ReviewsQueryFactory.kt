package app.reviews.storage

import app.entity.EntityUpdates
import app.realm.predicates.equalTo
import com.ecwid.android.data.productreviews.entities.ReviewRealmEntity
import io.realm.kotlin.MutableRealm as d_2

class ReviewsQueryFactory (
    private val owner: ReviewsRealmStorage
) : () -> EntityUpdates.EntityBinding<ReviewRealmEntity> {
    override fun invoke(): EntityUpdates.EntityBinding<ReviewRealmEntity> {
        val entityMapper = ReviewRealmEntity.lazyMapperFactory.value
        // Each entity is found by equality on "id" inside the owner's reviews query, not by object
        // identity.
        val selector = EntityUpdates.EntityBinding({ realm: d_2, entity: ReviewRealmEntity ->
            ReviewsRealmStorage.Companion.reviewsQuery(owner, realm)
                .equalTo("id", entity.id)
        }, entityMapper)
        return selector
    }
}
