package app.profile3

import kotlinx.coroutines.CancellableContinuation

internal class FailureResumeLambda(
    private val continuation: CancellableContinuation<Result<AccountSettings>>,
) : (Any?) -> Unit {
    /**
     * Any argument that is not a Throwable makes the cast throw instead of resuming.
     */
    override fun invoke(it: Any?) {
        // The failure is delivered as a value, not thrown into the coroutine
        continuation.resumeWith(Result.success(Result.failure(it as Throwable)))
    }

}
