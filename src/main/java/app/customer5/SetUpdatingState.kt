/*
 * Reducer that sets loadingState to UPDATING; all other fields of the previous state are kept.
 */
package app.customer5

object SetUpdatingState : (CustomerDetailsViewState) -> CustomerDetailsViewState {
    override fun invoke(old: CustomerDetailsViewState): CustomerDetailsViewState {
        return old.copy(loadingState = CustomerDetailsViewState.LoadingState.UPDATING)
    }
}
