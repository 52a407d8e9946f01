package app.feedback

private class RunBlockCoroutine(
    private val repository: RibbonViewModel,
    private val block: suspend () -> Unit
) {
    /**
     * Delegates to withLoading; the caller suspends until it returns.
     */
    suspend fun run() = repository.withLoading(block)
}
