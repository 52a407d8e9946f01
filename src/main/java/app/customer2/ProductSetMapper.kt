/*
 * State reducer that swaps in the given customer and keeps every other state field as it was.
 */
package app.customer2

import app.contacts.Customer
import app.customer.CustomerDetailsViewState

internal class ProductSetMapper(
  private val customer: Customer
) : Function1<CustomerDetailsViewState, CustomerDetailsViewState> {
  override fun invoke(p1: CustomerDetailsViewState): CustomerDetailsViewState = p1.copy(customer = customer)
}
