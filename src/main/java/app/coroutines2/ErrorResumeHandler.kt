/*
 * Serves as a failure callback for a suspended variation update. It reports the error as an event
 * and then wakes the waiting coroutine with a failed Result as its value.
 */
package app.coroutines2

import app.combinations.VariationEditedData
import app.variation.events.VariationUpdateFailedEvent as ErrorEvent
import kotlinx.coroutines.CancellableContinuation

internal class ErrorResumeHandler(
    private val startedAt: Long,
    private val endedAt: Long,
    private val origin: VariationEditedData,
    private val reporter: VariantRepository,
    private val continuation: CancellableContinuation<Result<Any?>>
) : (Throwable) -> Unit {
    /**
     * The event is posted before the resume. Calling this a second time on the same continuation
     * would make resumeWith throw IllegalStateException.
     */
    override fun invoke(throwable: Throwable) {
        reporter.postEvent(
            ErrorEvent(
                productId = startedAt,
                variationId = endedAt,
                error = throwable,
                data = origin
            )
        )
        // The failure is delivered as the resumed value, not thrown into the continuation
        continuation.resumeWith(Result.success(Result.failure(throwable)))
    }
}
