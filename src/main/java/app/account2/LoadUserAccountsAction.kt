package app.account2

import account.UserAccount
import com.ecwid.android.data.store.api.storage.StoreStorage
import com.ecwid.android.data.store.api.storage.UserAccountRealmEntity
import io.realm.kotlin.Realm

/**
 * Loads all [UserAccountRealmEntity] objects from the realm database
 * and maps them into a list of unmanaged [UserAccount] objects.
 */
class LoadUserAccountsAction(
    private val repository: StoreStorage,
) : (Realm) -> List<UserAccount> {
    override fun invoke(realm: Realm): List<UserAccount> =
        repository.userAccounts(realm)
            .find()
            .map {
                // Each field maps to its own. An empty table yields an empty list.
                UserAccount(
                    storeId = it.storeId,
                    token = it.token,
                    storeUrl = it.storeUrl,
                    storeLogoUrl = it.storeLogoUrl,
                    storeName = it.storeName,
                    accountRole = it.accountRole,
                )
            }
}
