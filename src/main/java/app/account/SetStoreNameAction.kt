/*
 * Deferred update that writes a name into a store's account through AccountFieldSetter on the
 * shared storage.
 */
package app.account

import app.account2.AccountFieldSetter

class SetStoreNameAction(
    private val storeId: Long,
    private val name: String,
) : () -> Unit {
    override fun invoke() {
        AccountStore.accountStorage.updateAccount(storeId, AccountFieldSetter(name))
    }
}
