package app.orders.batch

/** What the bulk action's progress dialog shows: the stage, and how many of the orders are done. */
data class ProgressUiState(
    val status: ProgressState = ProgressState.LOADING,
    val processedCount: Int = 0,
    val totalCount: Int = 0,
)
