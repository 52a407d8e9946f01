/*
 * Reads the saved user accounts synchronously from the settings Realm, using
 * MultipleAccountService's account storage. The caller picks the thread.
 */
package app.account

import account.UserAccount
import app.account2.LoadUserAccountsAction
import app.realm2.LegacyRealm
import app.realm2.RealmHelper

object ItemListLoader : () -> List<UserAccount> {

    override fun invoke(): List<UserAccount> {
        val storage = MultipleAccountService.accountStorage
        return LegacyRealm.readRealm(RealmHelper.getSettingsRealm(),
                LoadUserAccountsAction(storage))
    }
}
