package app.parse

import com.parse.ParseException
import com.parse.ParseUser

/** Ends a sign-up started because the store's Parse user did not exist yet: on success the login completes. */
internal class SignUpCallback(
    private val repository: ContextConfig,
    private val user: ParseUser,
    private val callback: (ParseUser?) -> Unit,
) : com.parse.SignUpCallback {
    override fun done(e: ParseException?) {
        if (e == null) {
            repository.completeLogin(user, callback)
        } else {
            repository.logger.log("Parse sign up failed", e)
            callback(null)
        }
    }
}
