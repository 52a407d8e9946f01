/*
 * Deletes one customer remotely, then cascades the deletion through local storage in the user
 * realm, and returns the id it was given.
 */
package app.customer4

import app.core2.CallExecutor
import customers.api.DeleteCustomerAction as DeleteRemoteCustomerAction
import app.customers.query.DeleteCustomersCascadeLambda
import app.realm2.LegacyRealm
import com.ecwid.android.data.customers.api.network.objects.CustomerDeletionResponse

class DeleteCustomerAction(
  private val repository: CustomerRepository,
  private val customerId: Long,
) : () -> Long {

  override fun invoke(): Long {
    // The cast throws ClassCastException for any other response type, which stops the method
    // before local data is touched.
    CallExecutor.executeLazily(
      DeleteRemoteCustomerAction(
        repository = repository.customerRemote,
        customerId = customerId
      )
    ).let { it as CustomerDeletionResponse }.also {
      it.deleteCount
    }
    val customerIds = listOf(customerId)
    if (customerIds.isNotEmpty()) {
      LegacyRealm.writeUserRealm(
        DeleteCustomersCascadeLambda(
          repository.customerStorage,
          customerIds = customerIds,
        )
      )
    }
    return customerId
  }
}
