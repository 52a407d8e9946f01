package app.order.receipt

import java.io.File
import kotlinx.coroutines.CancellableContinuation

/**
 * Completion callback that resumes the suspended savePdf call with the prepared file.
 */
class ResumeWithFile(
    private val continuation: CancellableContinuation<File?>,
    private val file: File,
) : Function0<Unit> {
    override fun invoke() {
        continuation.resumeWith(Result.success(file))
    }

    /** Resumes savePdf with null: the page could not be laid out or written. */
    fun fail() = continuation.resumeWith(Result.success(null))
}
