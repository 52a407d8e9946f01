/*
 * Logs out the current Parse user, then logs in synchronously with the store id as both username
 * and password.
 */
package app.parse

import com.parse.ParseUser

internal class LoginAction(
    private val repository: ContextConfig,
    private val storeId: String,
) : () -> ParseUser? {
    override fun invoke(): ParseUser? {
        ParseUser.logOut()
        return ParseUser.logIn(storeId, storeId)
    }
}
