package storeactions

import com.ecwid.android.data.store.api.storage.StoreStorage
import io.realm.kotlin.MutableRealm

/** Deletes every signed-in account; must run inside a write of the settings realm. */
class ResetStoresAction(private val storage: StoreStorage) : (MutableRealm) -> Unit {
    override fun invoke(realm: MutableRealm) {
        realm.delete(storage.userAccounts(realm))
    }
}
