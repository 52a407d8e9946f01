package app.auth2

import kotlin.Result
import kotlinx.coroutines.CancellableContinuation

class ResumeOnResult(val continuation: CancellableContinuation<Unit>) : (Result<Unit>) -> Unit {
    override fun invoke(result: Result<Unit>) {
        // A success always resumes with Unit, whatever the result held. A failure passes its
        // exception to cancel.
        if (result.isSuccess) {
            continuation.resumeWith(Result.success(Unit))
        } else if (result.isFailure) {
            continuation.cancel(result.exceptionOrNull())
        }
    }
}
