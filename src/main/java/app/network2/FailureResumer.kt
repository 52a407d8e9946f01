/*
 * Callback that resumes a suspended caller with failure, wrapping whatever was thrown in an
 * EmailCheckException.
 */
package app.network2

class FailureResumer(
    id: Long,
    private val continuation: kotlinx.coroutines.CancellableContinuation<Unit>
) : Function1<Throwable, Unit> {

    override fun invoke(thrown: Throwable) {
        continuation.resumeWith(Result.failure(app.errors.EmailCheckException(thrown)))
    }
}
