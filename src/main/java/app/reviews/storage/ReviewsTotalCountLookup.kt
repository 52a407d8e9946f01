/*
 * Writes the given total-count entity into the realm with UpdatePolicy.ALL, so an existing object
 * with the same primary key is overwritten. It returns the managed copy.
 */
package app.reviews.storage

import com.ecwid.android.data.productreviews.entities.ReviewsTotalCountRealmEntity
import io.realm.kotlin.MutableRealm as d_2
import io.realm.kotlin.UpdatePolicy as h_2

class ReviewsTotalCountLookup (
    private val entity: ReviewsTotalCountRealmEntity
) : (d_2) -> ReviewsTotalCountRealmEntity {
    override fun invoke(realm: d_2): ReviewsTotalCountRealmEntity {
        return realm.copyToRealm(entity, h_2.ALL)
    }
}
