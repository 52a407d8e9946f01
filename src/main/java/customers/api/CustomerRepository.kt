/*
 * Creates the Retrofit customer service on demand and runs create and fetch calls through
 * CallExecutor. Domain objects are mapped to request bodies on the way out, and responses are
 * mapped back to domain types on the way in.
 */
package customers.api

import app.contacts.Customer
import app.contacts.CustomerUpdate
import app.core2.CallExecutor
import app.core2.RetrofitHolder
import com.ecwid.android.data.customers.api.network.objects.CustomerRequestBodyMapper
import com.ecwid.android.data.customers.api.network.objects.CustomerResponseMapper
import com.ecwid.android.data.customers.api.network.objects.CustomerUpdateResponse
import com.ecwid.android.data.customers.api.network.objects.CustomersResponse
import java.io.IOException

class CustomerRepository {

    internal fun getService(): CustomerService {
        // A new service proxy is built on every call from the shared Retrofit instance. Throws
        // NullPointerException if that instance has not been set.
        return RetrofitHolder.retrofit!!.create(CustomerService::class.java)
    }

    @Throws(IOException::class)
    suspend fun createCustomer(customer: CustomerUpdate): Long {
        // The cast assumes the executor hands back the call's parsed body; any other result type
        // fails with ClassCastException.
        val result = CallExecutor.executeCatching {
            getService().createCustomer(CustomerRequestBodyMapper.toRequestBody(customer))
        } as CustomerUpdateResponse

        return result.id
    }

    @Throws(IOException::class)
    suspend fun getCustomer(customerId: Long): Customer {
        val result = CallExecutor.executeCatching {
            getService().getCustomer(customerId)
        } as CustomersResponse.Customer

        return CustomerResponseMapper.toCustomer(result)
    }

}
