/*
 * Raises the background task counter by one; for example, 2 becomes 3.
 */
package app.feedback

internal object IncrementQuantity : Function1<ProductDisplayState, ProductDisplayState> {
    override fun invoke(state: ProductDisplayState): ProductDisplayState {
        return state.copy(backgroundTasksCounter = state.backgroundTasksCounter + 1)
    }
}
