/*
 * Callable that deletes one stored account by id, running DeleteStoreByIdAction in a
 * settings-realm write with the shared account storage, under the legacy logger's scope.
 */
package app.account

import app.realm2.LegacyRealm
import app.realm2.RealmHelper
import app.account2.DeleteStoreByIdAction

internal class AccountStorageRemoval(private val accountId: Long) : () -> Unit {
    override fun invoke() {
        with(MultipleAccountService.accountStorage) storage@{
            with (LegacyRealm.logger) {
                LegacyRealm.writeRealm(
                    RealmHelper.getSettingsRealm(),
                    DeleteStoreByIdAction(this@storage, accountId)
                )
            }
        }
    }
}
