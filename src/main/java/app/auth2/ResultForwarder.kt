/*
 * Resumes the continuation successfully with the value passed in, cast to nullable
 * AccountSettings, so null resumes with null.
 */
package app.auth2

import app.profile3.AccountSettings

import kotlin.Result

import kotlinx.coroutines.CancellableContinuation

class ResultForwarder(val continuation: CancellableContinuation<AccountSettings?>) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val settings = value as AccountSettings?
        continuation.resumeWith(Result.success(settings))
    }
}
