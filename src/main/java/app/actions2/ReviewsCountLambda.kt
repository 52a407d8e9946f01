/*
 * Computes one result chosen by kind. Kind 0 posts an ErrorEvent with the String target. Kind 1
 * reads the stored total review count from Realm as an Int. Any other kind returns a new
 * CustomersSortState built from the LoadingState target.
 */
package app.actions2

import app.contacts.LoadingState
import customers2.CustomersSortState
import io.realm.kotlin.TypedRealm as RealmInstance
import app.reviews.storage.ReviewsRealmStorage
import com.ecwid.android.data.productreviews.entities.ReviewsTotalCountRealmEntity
import app.core2.NumberUtils
import app.upload.events.ErrorEvent

class ReviewsCountLambda(private val kind: Int, private val target: Any?) : Function1<Any, Any?> {
    override fun invoke(instance: Any): Any? {
        when (kind) {
            0 -> {
                EventPoster.post(ErrorEvent(target as String))
                return Unit
            }

            1 -> {
                val realmInstance = instance as RealmInstance
                // find() returns null when no count entity exists, so allCount reaches toIntOrZero
                // as null.
                return NumberUtils.toIntOrZero(
                    (target as ReviewsRealmStorage).totalCountQuery(realmInstance)
                        .first().find()?.allCount
                )
            }

            else -> {
                instance as CustomersSortState
                return CustomersSortState(target as LoadingState)
            }
        }
    }
}
