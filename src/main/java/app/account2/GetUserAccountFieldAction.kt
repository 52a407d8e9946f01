package app.account2

import app.realm.predicates.equalTo
import com.ecwid.android.data.store.api.storage.StoreStorage
import com.ecwid.android.data.store.api.storage.UserAccountRealmEntity
import io.realm.kotlin.Realm

/**
 * Returns the `token` field of the [UserAccountRealmEntity] whose storeId matches
 * [storeId], or `null` if no such account exists.
 */
class GetUserAccountFieldAction(
    private val repository: StoreStorage,
    private val storeId: Long,
) : (Realm) -> String? {
    override fun invoke(realm: Realm): String? {
        // If several accounts share the storeId, the first result is used. Null means no account.
        val account: UserAccountRealmEntity? = repository.userAccounts(realm)
            .equalTo("storeId", storeId)
            .first().find()
        return account?.token
    }
}
