/*
 * Supplies the stored store info by reading the settings Realm config through the shared
 * AccountStore storage on each invocation.
 */
package app.account

import account.StoreId
import app.account2.LoadStoreInfoAction
import realm.RealmConfigs
import realm.RealmRunner

object StoreLoader : () -> StoreId {
    override fun invoke() = RealmRunner.read(RealmConfigs.settingsConfig(), LoadStoreInfoAction(AccountStore.accountStorage))
}
