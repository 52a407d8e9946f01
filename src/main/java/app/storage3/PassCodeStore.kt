/*
 * Suspend-based cache for one passcode preference Realm object, kept as a detached copy after the
 * first load. Loading runs on the Realm dispatcher under a mutex. withEntity applies a saver to
 * the cached copy and then to the stored object through AppDispatchers.withRealm.
 */
package app.storage3

import app.passcode.PassCodeSaver
import app.realm2.AppDispatchers
import app.realm2.WithRealmSuspendLambda
import com.ecwid.android.data.passcode.storage.PassCodePreferenceEntity
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.Realm
import io.realm.kotlin.types.RealmObject
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

abstract class PassCodeStore<RealmEntity : RealmObject> {

    abstract fun findEntity(realm: MutableRealm): PassCodePreferenceEntity?
    abstract fun createEntity(realm: MutableRealm): PassCodePreferenceEntity

    private var cachedEntity: RealmEntity? = null
    private val mutex = Mutex()

    @Suppress("UNCHECKED_CAST")
    private suspend fun getOrCreateEntity(): RealmEntity {
        mutex.withLock {
            cachedEntity?.let { return it }
            return withContext(AppDispatchers.realmDispatcher) {
                WithRealmSuspendLambda(AppDispatchers.Priority.USER) { realm: Realm ->
                    // The cached copy is detached from the realm
                    realm.writeBlocking {
                        // Find-or-create inside the write transaction stores a new entity before
                        // it is copied out.
                        copyFromRealm(findEntity(this) ?: createEntity(this)) as RealmEntity
                    }
                }.invokeSuspend() as RealmEntity
            }.also { entity ->
                cachedEntity = entity
            }
        }
    }

    suspend fun withEntity(saver: PassCodeSaver) {
        getOrCreateEntity().apply {
            // The mutex is taken again only after getOrCreateEntity has released it, since a
            // kotlinx Mutex is not reentrant.
            mutex.withLock {
                saver(this as PassCodePreferenceEntity)
            }
        }
        AppDispatchers.withRealm(AppDispatchers.Priority.USER) { realm ->
            saver(findEntity(realm) ?: createEntity(realm))
        }
    }
}
