package app.sync.params

import app.realm.predicates.equalTo
import com.ecwid.android.common.sync.storage.SyncParamsRealmEntity
import com.ecwid.android.common.sync.storage.SyncParamsStorage
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.ext.query

/**
 * Deletes [SyncParams] from persistent storage.
 * This operation is executed within a transaction.
 */
class SyncParamsDeleter(
    /** The storage provider for sync parameters */
    private val store: SyncParamsStorage,
    /** The tag identifying which sync parameters to delete */
    private val tag: String
) : (MutableRealm) -> Unit {

    /**
     * Executes the deletion operation within a transaction.
     * @param realm The realm instance for database operations
     */
    override operator fun invoke(realm: MutableRealm) {
        // Only the first entity with this tag is deleted; if none matches, nothing is deleted and
        // no error is raised.
        realm.query<SyncParamsRealmEntity>()
            .equalTo("tag", tag)
            .first()
            .find()?.let {
                realm.delete(it)
            }
    }
}
