/*
 * Stores the recalculating flag and disables the create/save button while it is true.
 */
package order.editor

class LoadingToggleReducer(
    private val action: CheckoutAction.SetRecalculating
) : (ViewState) -> ViewState {
    override fun invoke(state: ViewState): ViewState {
        val recalculating = action.recalculating
        return state.copy(isRecalculating = recalculating, isCreateSaveButtonEnabled = !recalculating)
    }
}
