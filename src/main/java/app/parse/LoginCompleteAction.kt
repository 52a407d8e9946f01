/*
 * Handles a Parse login result for a store. After logging and tracking it, a non-null user goes to
 * completeLogin with the callback. A null user triggers a background sign-up of a new user whose
 * username and password are the store id, handled by SignUpCallback.
 */
package app.parse

import com.parse.ParseUser

internal class LoginCompleteAction(
    private val repository: ContextConfig,
    private val storeId: String,
    private val callback: (ParseUser?) -> Unit,
) : (ParseUser?) -> Unit {
    override fun invoke(user: ParseUser?) {
        val message = "Parse login complete. User = $user, storeId = $storeId"
        repository.logger.log(message, null)
        repository.tracker.track("Login done user=$user storeId=$storeId")
        if (user != null) {
            repository.completeLogin(user, callback)
        } else {
            val loginUser = ParseUser()
            loginUser.username = storeId
            loginUser.setPassword(storeId)
            loginUser.signUpInBackground(SignUpCallback(repository, loginUser, callback))
        }
    }
}
