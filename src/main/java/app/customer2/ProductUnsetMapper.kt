/*
 * State reducer that turns edit mode off, undoing the change ProductFlagMapper makes.
 */
package app.customer2

import app.customer.CustomerDetailsViewState

internal class ProductUnsetMapper : Function1<CustomerDetailsViewState, CustomerDetailsViewState> {
  override fun invoke(p0: CustomerDetailsViewState): CustomerDetailsViewState = p0.copy(isEditMode = false)
  companion object {
    val instance = ProductUnsetMapper()
  }
}
