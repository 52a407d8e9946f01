package app.editor.state

import app.mvi.StateViewModel

suspend fun StateViewModel<ProductVariationDetailsState>.withAsyncTask(block: suspend () -> Unit) {
    updateState { state ->
        state.copy(asyncTasksCounter = state.asyncTasksCounter + 1)
    }

    // Failures are caught here so the counter still gets decremented.
    runCatching { block() }

    updateState { state ->
        state.copy(asyncTasksCounter = state.asyncTasksCounter - 1)
    }
}
