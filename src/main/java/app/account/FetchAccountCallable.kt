package app.account

import account.UserAccount
import app.account2.LoadUserAccountAction
import app.account2.SetStoreTextAction
import app.account2.StoreStateHolder
import realm.RealmConfigs
import realm.RealmRunner

/**
 * Makes the stored account [id] the current one (switching accounts, or after a sign-in saved it): its store id,
 * token and role go to the store state, as a sign-in sets them. Throws when no account is stored under [id].
 */
class FetchAccountCallable(private val id: Long) : () -> Unit {
    override fun invoke() {
        val account = RealmRunner.read(RealmConfigs.settingsConfig(), LoadUserAccountAction(AccountStore.accountStorage, id))
        check(account != UserAccount.EMPTY) { "No stored account for store $id" }
        StoreStateHolder.updateInBackground { this.token = account.token }
        StoreStateHolder.storeIdHolder.storeId = id
        StoreStateHolder.updateInBackground(SetStoreTextAction(account.accountRole))
        AccountStore.setStoreId(id)
    }
}
