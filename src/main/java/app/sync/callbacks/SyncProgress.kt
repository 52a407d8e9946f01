package app.sync.callbacks

/**
 * How far a sync chain has got, kept with the sync's params so that an interrupted sync resumes there: the index of
 * the operation that runs, and that operation's position ([progress]) out of [size] items.
 */
data class SyncProgress(
    val operationIndex: Int = 0,
    val progress: Int = 0,
    val size: Int = 0,
)
