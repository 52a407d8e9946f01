package app.editor.state

import app.mvi.StateViewModel
import kotlin.coroutines.cancellation.CancellationException

suspend fun StateViewModel<ProductVariationDetailsState, *>.withAsyncTask(block: suspend () -> Unit) {
    updateState {
        copy(asyncTasksCounter = asyncTasksCounter + 1)
    }

    // Failures are caught here so the counter still gets decremented; a cancellation is rethrown.
    val result = runCatching { block() }

    updateState {
        copy(asyncTasksCounter = asyncTasksCounter - 1)
    }

    (result.exceptionOrNull() as? CancellationException)?.let { throw it }
}
