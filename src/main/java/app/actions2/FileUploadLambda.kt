/*
 * Handles one input according to kind, casting both the argument and target to what that branch
 * expects. Kind 0 posts a UriEvent pairing the Uri with a String label. Kind 1 reads reviews from
 * a Realm instance. Any other kind hands a File to the upload presenter and starts the upload.
 */
package app.actions2

import android.net.Uri
import app.error.handlers.FileUploadingPresenter
import app.realm.predicates.QueryExecutor
import app.db.query.SortOrder
import io.realm.kotlin.TypedRealm as RealmInstance
import app.reviews.storage.ReviewsRealmStorage
import app.upload.events.UriEvent
import java.io.File

class FileUploadLambda(private val kind: Int, private val target: Any?) : Function1<Any, Any?> {
    override fun invoke(file: Any): Any? {
        when (kind) {
            0 -> {
                val uri = file as Uri
                EventPoster.post(UriEvent(uri, target as String))
                return Unit
            }

            1 -> {
                val realmInstance = file as RealmInstance
                val storage = target as ReviewsRealmStorage
                // Sorts newest first by createDate and keeps at most 5000 results, so 6000 stored
                // reviews yield the 5000 most recent.
                return QueryExecutor.sorted(
                    storage.reviewsQuery(realmInstance),
                    listOf("createDate" to SortOrder.DESCENDING)
                ).find().drop(0).take(5000)
            }

            else -> {
                val result = file as File
                val presenter = target as FileUploadingPresenter
                // If the presenter has no fragment, the file is not stored, but startFileUpload
                // still runs.
                presenter.fragment?.file = result
                presenter.startFileUpload()
                return Unit
            }
        }
    }
}
