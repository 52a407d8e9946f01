package app.parse

import com.parse.ParseUser
import h0.StringBuilderHelper

internal class LoginCompleteAction(
    private val repository: ContextConfig,
    private val storeId: String,
    private val callback: InstallationManager.SendInstallationReference,
) : (ParseUser?) -> Unit {
    override fun invoke(user: ParseUser?) {
        val message = "Parse login complete. User = $user, storeId = $storeId"
        repository.logger.log(message, null)
        repository.tracker.track(
            StringBuilderHelper.concat(" storeId=", storeId, StringBuilder("Login done user=").append(user))
        )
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
