/*
 * Turns on addingSubtitle; ResetStateReducer and ClearDeliveryReducer turn it off again.
 */
package app.feedback

internal object EnableOtherFlagReducer : Function1<ProductDisplayState, ProductDisplayState> {
    override fun invoke(state: ProductDisplayState): ProductDisplayState {
        return state.copy(addingSubtitle = true)
    }
}
