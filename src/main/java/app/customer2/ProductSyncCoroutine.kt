package app.customer2

import app.customer.CloseCommand

/**
 * Posts the `CloseCommand` to the customer details view model.
 */
internal class ProductSyncCoroutine(
  private val service: CustomerDetailsViewModel
) {
  /**
   * Not suspending, since it only posts the shared CloseCommand instance.
   */
  fun run() { service.postCommand(CloseCommand.instance) }
}
