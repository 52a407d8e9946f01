package app.feedback

/**
 * Only sets addingRibbon; ResetStateReducer and ClearDeliveryReducer set it back.
 */
internal object EnableFlagReducer : Function1<ProductDisplayState, ProductDisplayState> {
    override fun invoke(state: ProductDisplayState): ProductDisplayState {
        return state.copy(addingRibbon = true)
    }
}
