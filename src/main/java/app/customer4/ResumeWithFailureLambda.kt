/*
 * Resumes the waiting coroutine normally, with the throwable wrapped in a failed Result, so the
 * caller receives the error as a value.
 */
package app.customer4

import app.contacts.Customer
import kotlinx.coroutines.CancellableContinuation

class ResumeWithFailureLambda(
    private val continuation: CancellableContinuation<Result<Customer?>>
) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        continuation.resumeWith(Result.success(Result.failure(p1)))
    }
}
