/*
 * Defers building the single-customer fetch call for the stored id until invoked.
 */
package customers.api

import retrofit2.Call

class GetCustomerByIdAction(
    val repository: CustomerRepository,
    val customerId: Long
) : () -> Call<*> {

    override fun invoke(): Call<*> {
        return repository.getService().getCustomer(customerId)
    }

}
