/*
 * Reads the moderated review count from the first total-count record; if no record exists, null is
 * handed to toIntOrZero.
 */
package app.reviews.storage

import app.core2.toIntOrZero
import io.realm.kotlin.TypedRealm as RealmInstance
import com.ecwid.android.data.productreviews.entities.ReviewsTotalCountRealmEntity

class ReviewCountQuery(
    private val store: ReviewsRealmStorage,
) : (RealmInstance) -> Int {

    override fun invoke(realm: RealmInstance): Int {
        val totalCount = store.totalCountQuery(realm).first().find()
        return totalCount?.moderatedCount.toIntOrZero()
    }

}
