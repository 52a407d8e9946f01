/*
 * State reducer that returns a copy of the customer details state with isLoading set to true.
 */
package app.customer2

import app.customer.CustomerDetailsViewState

object MarkLoadedLambda : (CustomerDetailsViewState) -> CustomerDetailsViewState {

    override fun invoke(state: CustomerDetailsViewState): CustomerDetailsViewState {
        return state.copy(isLoading = true)
    }
}
