package app.feedback

/**
 * Only sets ribbonCustomColorCode; ResetStateReducer and ClearDeliveryReducer set it back.
 */
private object EnableFlagReducer : Function1<ProductDisplayState, ProductDisplayState> {
    override fun invoke(state: ProductDisplayState): ProductDisplayState {
        return state.copy(ribbonCustomColorCode = true)
    }
}
