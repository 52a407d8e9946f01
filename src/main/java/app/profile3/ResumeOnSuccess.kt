package app.profile3

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/** Delivers the account settings to a suspended caller on success. */
class ResumeOnSuccess(
    private val continuation: CancellableContinuation<Result<AccountSettings>>
) : (AccountSettings) -> Unit {
    override fun invoke(p1: AccountSettings) {
        // Success is wrapped in a Result, so failures reach the same continuation type as values.
        continuation.resume(Result.success(p1))
    }
}
