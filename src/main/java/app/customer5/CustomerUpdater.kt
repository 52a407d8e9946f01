/*
 * A state reducer that returns the old view state with only its customer replaced.
 */
package app.customer5

import app.contacts.Customer

class CustomerUpdater(private val customer: Customer) : (CustomerDetailsViewState) -> CustomerDetailsViewState {
    override fun invoke(oldState: CustomerDetailsViewState) = oldState.copy(customer = customer)
}
