package app.layout2

interface SizeAwaiter {

    /**
     * Suspends until the size is known.
     */
    suspend fun awaitSize(): Size2
}
