/*
 * Reads the ids of all locally stored customers from the user realm; no remote call is made.
 */
package app.customer4

import app.customers.query.ListCustomerIdsLambda
import app.realm2.LegacyRealm

class LoadAllCustomersAction(
  private val repository: CustomerRepository
) : () -> List<Long> {

  override fun invoke(): List<Long> {
    val metrics = LegacyRealm.readUserRealm(
      ListCustomerIdsLambda(repository.customerStorage)
    )
    return metrics
  }
}
