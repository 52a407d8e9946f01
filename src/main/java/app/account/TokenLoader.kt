/*
 * Reads the account's stored token field synchronously from the settings Realm and wraps it,
 * possibly null, in a TokenResult.
 */
package app.account

import app.account.AccountManager.TokenResult
import app.account2.GetUserAccountFieldAction
import app.realm2.LegacyRealm
import app.realm2.RealmHelper

class TokenLoader(private val account: Account2) : () -> TokenResult {
    override fun invoke(): TokenResult {
        // A non-numeric id such as "abc" falls back to 0L, and the lookup uses that id.
        val id = account.id.toLongOrNull() ?: 0L
        val storage = AccountManager.storage
        val token = LegacyRealm.readRealm(RealmHelper.getSettingsRealm(),
                GetUserAccountFieldAction(storage, id))
        return TokenResult(token)
    }
}
