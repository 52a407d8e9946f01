/*
 * Wraps a customer-creation request as a no-argument function that builds the POST call without
 * executing it.
 */
package customers.api

import com.ecwid.android.data.customers.api.network.objects.CustomerRequestBody
import retrofit2.Call

internal class CreateCustomerAction(
    val repository: CustomerRepository,
    val body: CustomerRequestBody
) : () -> Call<*> {

    override fun invoke(): Call<*> {
        return repository.getService().createCustomer(body)
    }

}
