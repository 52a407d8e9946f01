/*
 * Turns off both adding flags but, unlike ClearDeliveryReducer, keeps edits and errors.
 */
package app.feedback

internal object ResetStateReducer : Function1<ProductDisplayState, ProductDisplayState> {
    override fun invoke(state: ProductDisplayState): ProductDisplayState {
        return state.copy(
            addingRibbon = false,
            addingSubtitle = false
        )
    }
}
