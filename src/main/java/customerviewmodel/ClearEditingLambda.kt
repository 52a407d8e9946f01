package customerviewmodel

import app.customer.CustomerDetailsViewState

/** Closes the customer's editor: the state with edit mode off, all else kept. */
object ClearEditingLambda : (CustomerDetailsViewState) -> CustomerDetailsViewState {

    override fun invoke(state: CustomerDetailsViewState): CustomerDetailsViewState = state.copy(isEditMode = false)
}
