package app.reviews.storage

import com.ecwid.android.data.productreviews.entities.ReviewsTotalCountRealmEntity
import app.filter.d_2
import app.filter.h_2

/**
 * Function object over d_2, so the captured entity can be handed on wherever a realm function is
 * expected.
 */
class ReviewsTotalCountLookup (
    private val entity: ReviewsTotalCountRealmEntity
) : (d_2) -> ReviewsTotalCountRealmEntity {
    override fun invoke(realm: d_2): ReviewsTotalCountRealmEntity {
        return realm.t(entity, h_2.ALL)
    }
}
