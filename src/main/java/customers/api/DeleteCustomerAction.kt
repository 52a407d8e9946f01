/*
 * Defers a delete-by-id request as a function returning the service's nullable Call.
 */
package customers.api

import retrofit2.Call

class DeleteCustomerAction(
    val repository: CustomerRepository,
    val customerId: Long
) : () -> Call<*>? {

    override fun invoke(): Call<*>? {
        return repository.getService().deleteCustomer(customerId)
    }

}
