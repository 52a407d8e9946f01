package accountcount

import com.ecwid.android.data.store.api.storage.StoreStorage
import io.realm.kotlin.Realm

/** Counts the signed-in accounts that the settings realm holds. */
class LoadAccountCountAction(private val storage: StoreStorage) : (Realm) -> Long {
    override fun invoke(realm: Realm): Long = storage.userAccounts(realm).count().find()
}
