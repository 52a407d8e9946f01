package app.status2

import kotlin.Result
import kotlinx.coroutines.CancellableContinuation
import app.subscription.ApplicationStatus

/**
 * Like ResumeWithSuccess, this always resumes normally, so callers must check the inner Result.
 */
internal class ResumeWithFailure(val continuation: CancellableContinuation<Result<ApplicationStatus?>>) :
    Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        // The failure is delivered as a value, not thrown into the continuation
        this.continuation.resumeWith(Result.success(Result.failure(throwable)))
    }
}
