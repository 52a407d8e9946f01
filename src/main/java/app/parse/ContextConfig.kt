/*
 * Backs InstallationStore with the Parse SDK's current installation and user. login runs
 * LoginAction on an RxJava IO thread, turns any exception into a logged null user, then hands the
 * result to LoginCompleteAction on the main thread. SignUpCallback finishes a sign-up through
 * completeLogin.
 */
package app.parse

import android.content.Context
import android.util.Log
import app.secrets.EncryptedSecrets
import com.parse.ParseInstallation
import com.parse.ParseUser
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import logging.Logger

/** The installation store of a real run: the Parse SDK's current installation and user (ParseProcessor sets Parse up). */
internal class ContextConfig(
    val context: Context,
    val cryptoManager: EncryptedSecrets,
) : InstallationStore {

    val logger = Logger("ParseInstallation")

    /** Records the steps of a login. */
    val tracker = LoginTracker()

    class LoginTracker {
        fun track(step: String) {
            Log.i("ParseInstallation", step)
        }
    }

    /**
     * The store is ready at once, so the listener runs synchronously on the caller's thread.
     */
    override fun addListener(listener: () -> Unit) = listener()

    override fun login(storeId: String, callback: (ParseUser?) -> Unit) {
        Schedulers.io().scheduleDirect {
            val user = try {
                LoginAction(this, storeId).invoke()
            } catch (e: Exception) {
                logger.log("Parse login failed", e)
                null
            }
            // Completion, with a user or with null, always runs on the main thread.
            AndroidSchedulers.mainThread().scheduleDirect {
                LoginCompleteAction(this, storeId, callback).invoke(user)
            }
        }
    }

    fun completeLogin(user: ParseUser, callback: (ParseUser?) -> Unit) = callback(user)

    override fun currentInstallation(): ParseInstallation? = ParseInstallation.getCurrentInstallation()

    override fun reset() = ParseUser.logOut()
}
