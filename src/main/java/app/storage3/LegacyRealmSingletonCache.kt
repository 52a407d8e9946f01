/*
 * Caches one Realm object as a detached copy, loaded on first use and then returned without
 * touching Realm. Subclasses find or create the stored object. updateInBackground changes the
 * cached copy at once, then repeats the change on the stored object on a background thread.
 */
package app.storage3

import app.realm2.LegacyRealm
import app.realm2.RealmHelper
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.Realm
import io.realm.kotlin.types.RealmObject

@Deprecated(
    level = DeprecationLevel.WARNING,
    replaceWith = ReplaceWith("RealmSingletonCache<>"),
    message = """
        This is the outdated class. Consider using the new class RealmSingletonCache, which is based
         on suspend functions and uses the background threads dispatcher to prevent accidental access to the Realm from the main thread.
        """
)
abstract class LegacyRealmSingletonCache<RealmEntity : RealmObject> {

    abstract fun findEntity(realm: MutableRealm): RealmObject?
    abstract fun createEntity(realm: MutableRealm): RealmEntity

    /**
     * Detached copy, null until the first getOrCreateSingleton call.
     */
    protected var cachedEntity: RealmEntity? = null
    protected val lock = Any()

    open fun getRealm(): Realm = RealmHelper.getUserRealm()

    @Suppress("UNCHECKED_CAST")
    fun getOrCreateSingleton(): RealmEntity {
        synchronized(lock) {
            cachedEntity?.let { return it }
            return (LegacyRealm.readRealm(getRealm()) { realm ->
                // The cached copy is detached from the realm
                realm.writeBlocking {
                    // Find-or-create runs inside one write transaction, so a missing object is
                    // created and stored before it is copied out.
                    copyFromRealm(findEntity(this) ?: createEntity(this))
                }
            } as RealmEntity).also { entity ->
                cachedEntity = entity
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun updateInBackground(saver: (RealmEntity.() -> Unit)) {
        synchronized(lock) {
            getOrCreateSingleton().apply(saver)
        }
        // The same saver runs again on the managed object. Schedulers.single() uses one shared
        // thread, so queued updates are written in call order.
        Single.fromCallable {
            LegacyRealm.readRealm(getRealm()) { realm ->
                realm.writeBlocking {
                    saver((findEntity(this) ?: createEntity(this)) as RealmEntity)
                }
            }
        }
            .subscribeOn(Schedulers.single())
            .subscribe()
    }
}
