/*
 * Resumes a suspended coroutine with the loaded status wrapped as a successful inner Result, and
 * that status may be null.
 */
package app.status2

import kotlin.Result
import kotlinx.coroutines.CancellableContinuation
import app.subscription.ApplicationStatus

internal class ResumeWithSuccess(val continuation: CancellableContinuation<Result<ApplicationStatus?>>) :
    Function1<ApplicationStatus?, Unit> {
    override fun invoke(applicationStatus: ApplicationStatus?) {
        this.continuation.resumeWith(Result.success(Result.success(applicationStatus)))
    }
}
