/*
 * Turns saved user accounts into Account2 items for the callback, keeping their order. It flags as
 * in use the account matching the given StoreId.
 */
package app.account

import account.StoreId
import account.UserAccount

class ItemMapper(private val accounts: List<UserAccount>,
                 private val callback: (List<Account2>) -> Unit) : (StoreId) -> Unit {

    override fun invoke(id: StoreId) {
        val result = mutableListOf<Account2>()
        for (account in accounts) {
            val item = Account2(id = account.storeId.toString(),
                    accountName = account.storeName,
                    webAddress = account.storeUrl,
                    logoUrl = account.storeLogoUrl,
                    inUse = account.storeId == id.storeId)
            result.add(item)
        }
        callback(result)
    }
}
