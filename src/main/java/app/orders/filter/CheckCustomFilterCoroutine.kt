package app.orders.filter

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Saves the filter under [filterName], run in the repository's scope; [completion] is the launching coroutine's, unused here. */
class CheckCustomFilterCoroutine(
    private val repository: CustomFilterRepository,
    private val filterName: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
		// An existing name, or a failed check, flags an error and skips saving.
		if (repository.checkCustomFilter(filterName)) {
			repository.updateState(SetFilterStateTrue)
		} else {
			repository.saveCustomFilter(filterName)
		}
	}
}
