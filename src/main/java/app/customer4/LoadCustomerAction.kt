/*
 * Reads CustomerExtras from the user realm via OrderTotalsMapper over a new OrdersStorage, passing
 * customerId as its orderId; the result may be null.
 */
package app.customer4

import app.contacts.CustomerExtras
import app.orders.OrderTotalsMapper
import app.orders.OrdersStorage
import app.realm2.LegacyRealm

class LoadCustomerAction(
  private val customerId: Long
) : () -> CustomerExtras? {

  override fun invoke(): CustomerExtras? {
    val metrics = LegacyRealm.readUserRealm(
      OrderTotalsMapper(
        service = OrdersStorage(),
        orderId = customerId
      )
    )
    return metrics
  }
}
