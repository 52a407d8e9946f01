package app.feedback

internal class RunBlockCoroutine(
    private val repository: RibbonViewModel,
    private val block: suspend () -> Unit
) {
    /**
     * Delegates to withLocker; the caller suspends until it returns.
     */
    suspend fun run() = repository.withLocker(block)
}
