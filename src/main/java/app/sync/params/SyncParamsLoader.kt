package app.sync.params

import app.realm.predicates.equalTo
import app.realm.util.DateConverter
import app.sync.callbacks.SyncProgress
import app.sync2.SyncParams
import com.ecwid.android.common.sync.storage.SyncParamsRealmEntity
import com.ecwid.android.common.sync.storage.SyncParamsStorage
import io.realm.kotlin.Realm
import io.realm.kotlin.ext.query

/**
 * Loads [SyncParams] from persistent storage.
 * This operation is executed within a transaction.
 */
class SyncParamsLoader(
    /** The storage provider for sync parameters */
    private val store: SyncParamsStorage,
    /** The tag identifying which sync parameters to load */
    private val tag: String
) : (Realm) -> SyncParams? {

    /**
     * Executes the load operation within a transaction.
     * @param realm The realm instance for database operations
     * @return The loaded sync parameters or null if not found
     */
    override operator fun invoke(realm: Realm): SyncParams? {
        // Reads only the first entity with this tag, and returns null when none exists.
        return realm.query<SyncParamsRealmEntity>()
            .equalTo("tag", tag)
            .first()
            .find()?.let { entity ->
                val progress = SyncProgress(entity.operationIndex, entity.progress, entity.size)
                // Operation index, progress and size are wrapped into one SyncProgress, and each stored date
                // goes through DateConverter before it is placed in SyncParams.
                SyncParams(
                    entity.tag,
                    DateConverter.toDate(entity.localDate),
                    DateConverter.toDate(entity.remoteDate),
                    DateConverter.toDate(entity.throttledStartDate),
                    DateConverter.toDate(entity.throttledEndDate),
                    progress
                )
            }
    }
}
