/*
 * State reducer that clears the saving flag; the deletion coroutine applies it after both success
 * and failure.
 */
package app.customer2

import app.customer.CustomerDetailsViewState

internal class ProductResetMapper : Function1<CustomerDetailsViewState, CustomerDetailsViewState> {
  override fun invoke(p0: CustomerDetailsViewState): CustomerDetailsViewState = p0.copy(isSaving = false)
  companion object {
    val instance = ProductResetMapper()
  }
}
