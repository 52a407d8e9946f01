/*
 * Holds one store record in the settings Realm and exposes its fields through small holder
 * objects. Reads go through getOrCreateSingleton, and writes go through updateInBackground with a
 * lambda on the entity. The name holder reads and writes the token field, and the code holder
 * reads storeName. sync() drops the cached entity under the lock, then queues a reset of all
 * fields.
 */
package app.account2

import app.auth3.SyncController
import app.perf.PerfState
import app.realm2.RealmHelper
import app.storage3.LegacyRealmSingletonCache
import com.ecwid.android.data.store.api.storage.StoreRealmEntity
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.Realm
import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.ext.query
import io.realm.kotlin.types.RealmObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object StoreStateHolder : LegacyRealmSingletonCache<StoreRealmEntity>(), SyncController {

    class StoreIdHolder {

        /**
         * Zero stands for no store; the setter writes a null id as 0L.
         */
        val hasStoreId: Boolean
            get() = storeId != 0L

        suspend fun awaitStoreId(): Long? = withContext(Dispatchers.IO) {
            storeId
        }

        /**
         * Needs a non-null storeId; the !! throws otherwise.
         */
        val storeIdString: String
            get() = storeId!!.toString()

        var storeId: Long?
            get() = getOrCreateSingleton().storeId
            set(value) {
                updateInBackground { this.storeId = value ?: 0L }
            }
    }

    /** Whether a store session is open; signing out of a store ends it. */
    class SessionState {
        /**
         * Volatile makes a flag set on one thread visible to readers on others without a lock.
         */
        @Volatile
        private var active = true

        fun setActive(active: Boolean) {
            this.active = active
        }

        fun isActive(): Boolean = active
    }

    class RealmAccess

    class TransactionState

    class StoreNameHolder {

        val listeners = ArrayList<(String?) -> Unit>()

        /**
         * Only the empty string counts as absent, so a name of spaces counts as set.
         */
        fun hasStoreName(): Boolean = storeName != ""

        fun setStoreName(storeName: String?) {
            updateInBackground {
                // The first non-blank name set over a blank one marks the state as ready
                if (!storeName.isNullOrBlank() && this@StoreNameHolder.storeName.isBlank()) {
                    // Takes the PerfState class monitor around the ready write.
                    synchronized(PerfState::class.java) {
                        PerfState.ready = true
                    }
                }
                this.token = storeName ?: ""
            }
            // Listeners get the raw argument, null included, on the caller's thread, after the
            // update is queued.
            for (listener in listeners) {
                listener(storeName)
            }
        }

        val storeName: String
            get() = getOrCreateSingleton().token
    }

    class StoreCodeHolder {

        companion object {

            /**
             * Reads the entity's storeName field, which the name holder does not use.
             */
            val storeCode: String
                get() = getOrCreateSingleton().storeName
        }
    }

    /**
     * Resets every field: empty strings, id 0, false, and a null date.
     */
    class ClearStoreAction : (StoreRealmEntity) -> Unit {
        override fun invoke(entity: StoreRealmEntity) {
            entity.token = ""
            entity.storeId = 0
            entity.storeName = ""
            entity.accountRole = ""
            entity.signedUpHere = false
            entity.createDate = null
        }

        companion object {
            val CLEAR_STORE = ClearStoreAction()
        }
    }

    val storeNameHolder = StoreNameHolder()

    val storeIdHolder = StoreIdHolder()

    @JvmField
    val storeCodeHolder = StoreCodeHolder()

    @JvmField
    val sessionState = SessionState()

    @JvmField
    val transactionState = TransactionState()

    @JvmField
    val realmAccess = RealmAccess()

    override fun getSyncStatus(): StoreNameHolder {
        return storeNameHolder
    }

    /**
     * True only when the stored accountRole equals STORE_OWNER exactly.
     */
    override fun isSyncing(): Boolean = "STORE_OWNER" == getOrCreateSingleton().accountRole

    override fun getLastSync(): StoreIdHolder {
        return storeIdHolder
    }

    /**
     * The cached reference is dropped under the lock before the reset is queued.
     */
    override fun sync() {
        synchronized(lock) {
            cachedEntity = null
        }
        updateInBackground(ClearStoreAction.CLEAR_STORE)
    }

    override fun getRealm(): Realm {
        return RealmHelper.getSettingsRealm()
    }

    override fun createEntity(realm: MutableRealm): StoreRealmEntity =
        realm.copyToRealm(StoreRealmEntity(), UpdatePolicy.ALL)

    override fun findEntity(realm: MutableRealm): RealmObject? =
        realm.query<StoreRealmEntity>().first().find()

}
