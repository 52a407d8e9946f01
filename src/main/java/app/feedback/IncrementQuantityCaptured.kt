package app.feedback

internal class IncrementQuantityCaptured(
    private val state: ProductDisplayState
) : Function1<ProductDisplayState, ProductDisplayState> {
    /**
     * Reads the captured counter, not current's: captured 2 and current 5 give 3.
     */
    override fun invoke(current: ProductDisplayState): ProductDisplayState {
        return current.copy(backgroundTasksCounter = state.backgroundTasksCounter + 1)
    }
}
