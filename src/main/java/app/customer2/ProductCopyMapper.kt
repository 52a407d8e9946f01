package app.customer2

import app.contacts.Customer
import app.contacts.CustomerResult
import app.customer.CustomerDetailsViewState

/**
 * Replaces customer and groups in one copy, the loaded customer ending the loading state; every other state field is kept.
 */
internal class ProductCopyMapper(
  private val customer: Customer,
  private val result: CustomerResult
) : Function1<CustomerDetailsViewState, CustomerDetailsViewState> {
  override fun invoke(p0: CustomerDetailsViewState): CustomerDetailsViewState = p0.copy(customer = customer, groups = result.groups, isLoading = false)
}
