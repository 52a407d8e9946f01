/*
 * Copies the SetLoading action's loading flag into ViewState, changing nothing else.
 */
package order.editor

class BillingCoordinatesReducer(
    private val action: CheckoutAction.SetLoading
) : (ViewState) -> ViewState {
    override fun invoke(state: ViewState): ViewState {
        return state.copy(isLoading = action.loading)
    }
}
