/*
 * Clears only the billing address coordinates; RESET_ALL is one shared stateless instance to
 * reuse.
 */
package order.editor

class ResetViewStateReducer : (ViewState) -> ViewState {
    override fun invoke(state: ViewState): ViewState {
        return state.copy(billingAddressCoordinates = null)
    }

    companion object {
        val RESET_ALL = ResetViewStateReducer()
    }
}
