/*
 * Resumes the continuation with the argument cast to AccountSettings, nested as a successful
 * Result inside a successful resumption.
 */
package app.profile3

import kotlinx.coroutines.CancellableContinuation

internal class SuccessResumeLambda(
    private val continuation: CancellableContinuation<Result<AccountSettings>>,
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        continuation.resumeWith(Result.success(Result.success(it as AccountSettings)))
    }

}
