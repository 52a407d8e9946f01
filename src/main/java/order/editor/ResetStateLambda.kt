package order.editor

// Reducer that clears the shipping address coordinates of the view state.
internal object ResetStateLambda : (ViewState) -> ViewState {
    /**
     * copy changes only the coordinates and keeps every other field as it was.
     */
    override fun invoke(state: ViewState): ViewState =
        state.copy(shippingAddressCoordinates = null)
}
