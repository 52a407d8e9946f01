/*
 * State reducer that marks the email save status as already in use and keeps every other field.
 */
package app.customer2

import app.customer.CustomerDetailsViewState

internal class AlreadyInUseMapper : Function1<CustomerDetailsViewState, CustomerDetailsViewState> {
  override fun invoke(p0: CustomerDetailsViewState): CustomerDetailsViewState = p0.copy(emailState = CustomerDetailsViewState.SaveStatus.ALREADY_IN_USE)
  companion object {
    val instance = AlreadyInUseMapper()
  }
}
