/*
 * State reducer that turns edit mode on and copies every other state field unchanged.
 */
package app.customer2

import app.customer.CustomerDetailsViewState

internal class ProductFlagMapper : Function1<CustomerDetailsViewState, CustomerDetailsViewState> {
  override fun invoke(p0: CustomerDetailsViewState): CustomerDetailsViewState = p0.copy(isEditMode = true)
  companion object {
    val instance = ProductFlagMapper()
  }
}
