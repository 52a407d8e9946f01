package app.account2

import app.realm.predicates.equalTo
import app.realm.predicates.findFirstOrNull
import com.ecwid.android.data.store.api.storage.StoreStorage
import io.realm.kotlin.MutableRealm

/**
 * Deletes the [UserAccountRealmEntity] whose storeId matches [storeId] from the Realm database.
 * Does nothing if no matching account exists.
 */
class DeleteStoreByIdAction(
    private val repository: StoreStorage,
    private val storeId: Long,
) : (MutableRealm) -> Unit {
    override fun invoke(realm: MutableRealm) {
        // Only the first account with this storeId is deleted; duplicates stay. This must run
        // inside a write transaction.
        val toDelete = repository.userAccounts(realm)
            .equalTo("storeId", storeId)
            .findFirstOrNull()
        if (toDelete != null) {
            realm.delete(toDelete)
        }
    }
}
