/*
 * Reducer that replaces only the customer; all other fields of the previous state are kept.
 */
package app.customer5

import app.contacts.Customer

class SetCustomer(private val customer: Customer) : (CustomerDetailsViewState) -> CustomerDetailsViewState {
    override fun invoke(old: CustomerDetailsViewState): CustomerDetailsViewState {
        return old.copy(customer = customer)
    }
}
