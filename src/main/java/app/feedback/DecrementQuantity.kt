/*
 * Lowers the background task counter by one, leaving everything else unchanged.
 */
package app.feedback

internal object DecrementQuantity : Function1<ProductDisplayState, ProductDisplayState> {
    override fun invoke(state: ProductDisplayState): ProductDisplayState {
        // There is no floor: 0 becomes -1.
        return state.copy(backgroundTasksCounter = state.backgroundTasksCounter - 1)
    }
}
