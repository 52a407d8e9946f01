/*
 * Resumes the held continuation by failing it with the error passed in.
 */
package app.auth2

import kotlin.Result
import kotlin.coroutines.Continuation

class FailureHandler(val receiver: Continuation<Any?>) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        receiver.resumeWith(Result.failure(error))
    }
}
