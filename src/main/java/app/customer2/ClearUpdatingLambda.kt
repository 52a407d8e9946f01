/*
 * State reducer that returns a copy of the customer details state with edit mode switched off.
 */
package app.customer2

import app.customer.CustomerDetailsViewState

object ClearUpdatingLambda : (CustomerDetailsViewState) -> CustomerDetailsViewState {

    override fun invoke(state: CustomerDetailsViewState): CustomerDetailsViewState {
        return state.copy(isEditMode = false)
    }
}
