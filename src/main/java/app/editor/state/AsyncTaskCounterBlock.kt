package app.editor.state

import app.mvi.StateViewModel

suspend fun StateViewModel<ProductVariationDetailsState, *>.withAsyncTask(block: suspend () -> Unit) {
    updateState {
        copy(asyncTasksCounter = asyncTasksCounter + 1)
    }

    // Failures are caught here so the counter still gets decremented.
    runCatching { block() }

    updateState {
        copy(asyncTasksCounter = asyncTasksCounter - 1)
    }
}
