package app.account2

import account.StoreId
import com.ecwid.android.data.store.api.storage.StoreRealmEntity
import com.ecwid.android.data.store.api.storage.StoreStorage
import io.realm.kotlin.Realm
import io.realm.kotlin.ext.query

/**
 * Retrieves the current store entity from [Realm] and maps its
 * [StoreRealmEntity.storeId] into a [StoreId].
 *
 * Returns [StoreId.INVALID] if no store is present.
 */
class LoadStoreInfoAction(private val repository: StoreStorage) : (Realm) -> StoreId {
    override fun invoke(realm: Realm): StoreId {
        // Reads the first StoreRealmEntity directly. A cleared store with storeId 0 gives
        // StoreId(0), not INVALID.
        val storeEntity = realm.query<StoreRealmEntity>().first().find()
        return storeEntity?.let { StoreId(it.storeId) } ?: StoreId.INVALID
    }
}
