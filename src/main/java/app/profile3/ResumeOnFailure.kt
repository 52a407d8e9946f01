package app.profile3

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/** Delivers a failure to a suspended caller. */
class ResumeOnFailure(
    private val continuation: CancellableContinuation<Result<AccountSettings>>
) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        // Resumes normally with a failed Result instead of resuming with an exception.
        continuation.resume(Result.failure(p1))
    }
}
