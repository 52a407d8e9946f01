package app.sync.params

import app.realm.predicates.findFirst
import app.realm.util.insert
import app.sync2.SyncParams
import com.ecwid.android.common.sync.storage.SyncParamsStorage
import io.realm.kotlin.MutableRealm

/**
 * Updates or creates [SyncParams] in persistent storage.
 * This operation is executed within a transaction.
 */
class SyncParamsUpdater(
    /** The sync parameters to update or create */
    private val params: SyncParams,
    /** The storage provider for sync parameters */
    private val store: SyncParamsStorage
) : (MutableRealm) -> Unit {

    /**
     * Executes the update or create operation within a transaction.
     * @param realm The realm instance for database operations
     */
    override operator fun invoke(realm: MutableRealm) {
        store.realmLazy.value.apply {
            // The lookup query comes from the store's update context, and only its first match is
            // used.
            val existingEntity = factory(realm, params).findFirst()

            // An existing entity is updated in place, so a second row is not added; insert runs
            // only when nothing matched.
            if (existingEntity != null) {
                /* update entity */
                mapper.binding.update(params, existingEntity)
            } else {
                /* create entity */
                realm.insert(mapper.creator(params))
            }
        }
    }
}
