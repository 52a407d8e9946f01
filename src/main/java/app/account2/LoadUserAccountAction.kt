package app.account2

import app.realm.predicates.equalTo
import account.UserAccount
import com.ecwid.android.data.store.api.storage.StoreStorage
import com.ecwid.android.data.store.api.storage.UserAccountRealmEntity
import io.realm.kotlin.Realm

/**
 * Reads the [UserAccountRealmEntity] whose storeId matches [storeId] from the
 * Realm database and returns it as an unmanaged [UserAccount].
 * Returns [UserAccount.EMPTY] if no matching account exists.
 */
class LoadUserAccountAction(
    private val repository: StoreStorage,
    private val storeId: Long,
) : (Realm) -> UserAccount {
    override fun invoke(realm: Realm): UserAccount {
        val entity = repository.userAccounts(realm)
            .equalTo("storeId", storeId)
            .first().find()
        return entity?.let {
            // Positional arguments: the entity's storeName fills the storeName slot, its token the token slot.
            UserAccount(
                it.storeId,
                it.storeName,
                it.storeUrl,
                it.storeLogoUrl,
                it.token,
                it.accountRole,
            )
        } ?: UserAccount.EMPTY
    }
}
