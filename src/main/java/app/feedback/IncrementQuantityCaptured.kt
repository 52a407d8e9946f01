package app.feedback

internal class IncrementQuantityCaptured(
    private val state: ProductDisplayState
) : Function1<ProductDisplayState, ProductDisplayState> {
    /**
     * Raises current's counter, not the captured one's: captured 2 and current 5 give 6.
     */
    override fun invoke(current: ProductDisplayState): ProductDisplayState {
        return current.copy(backgroundTasksCounter = current.backgroundTasksCounter + 1)
    }
}
