/*
 * Success callback that posts the received VariationDetails through the repository's postEvent,
 * then resumes the waiting coroutine with that same value.
 */
package app.coroutines2

import app.combinations.VariationDetails
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

internal class PassThroughOnSuccess(
    private val repository: VariantRepository,
    private val continuation: CancellableContinuation<VariationDetails>
) : Function1<VariationDetails, Unit> {

  override fun invoke(it: VariationDetails) {
    repository.postEvent(it)
    continuation.resume(it)
  }
}
