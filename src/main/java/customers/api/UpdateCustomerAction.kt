/*
 * Builds, when invoked, the PUT call that sends the captured customer update for the stored id.
 */
package customers.api

import app.contacts.CustomerUpdate
import com.ecwid.android.data.customers.api.network.objects.CustomerRequestBodyMapper
import retrofit2.Call

class UpdateCustomerAction(
    val repository: CustomerRepository,
    val customerId: Long,
    val customer: CustomerUpdate
) : () -> Call<*> {

    override fun invoke(): Call<*> {
        // The body is mapped from the captured update each time invoke runs, not once at
        // construction.
        return repository.getService().updateCustomer(customerId, CustomerRequestBodyMapper.toRequestBody(customer))
    }
}
