/*
 * State reducer that sets the email save status to invalid format and keeps the rest of the state.
 */
package app.customer2

import app.customer.CustomerDetailsViewState

internal class InvalidFormatMapper : Function1<CustomerDetailsViewState, CustomerDetailsViewState> {
  override fun invoke(p0: CustomerDetailsViewState): CustomerDetailsViewState = p0.copy(emailState = CustomerDetailsViewState.SaveStatus.INVALID_FORMAT)
  companion object {
    val instance = InvalidFormatMapper()
  }
}
