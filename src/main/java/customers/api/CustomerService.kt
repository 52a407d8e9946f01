/*
 * Declares the Retrofit endpoints for a store's customers: keyword search, fetch, create, update
 * and delete by id, plus paged lists of customers changed or deleted within a date range. Each
 * method returns an unexecuted Call. The annotations are imported under short aliases: f_2 is GET,
 * o_2 POST, p_2 PUT, b_2 DELETE, s_2 a path segment, t_2 a query parameter and a_2 the request
 * body.
 */
package customers.api

import com.ecwid.android.data.common.network.DeletedIdsResponse
import com.ecwid.android.data.customers.api.network.objects.CustomerDeletionResponse
import com.ecwid.android.data.customers.api.network.objects.CustomerRequestBody
import com.ecwid.android.data.customers.api.network.objects.CustomerUpdateResponse
import com.ecwid.android.data.customers.api.network.objects.CustomersResponse
import dates.DateValue
import retrofit2.Call
import retrofit2.http.Body as a_2
import retrofit2.http.DELETE as b_2
import retrofit2.http.GET as f_2
import retrofit2.http.POST as o_2
import retrofit2.http.PUT as p_2
import retrofit2.http.Path as s_2
import retrofit2.http.Query as t_2

interface CustomerService {

    /**
     * A null keyword or sortBy drops that query parameter, because Retrofit omits null query
     * values.
     */
    @f_2("api/v3/{storeId}/customers")
    fun searchCustomers(
        @t_2("keyword") searchText: String?,
        @t_2("offset") offset: Int,
        @t_2("limit") size: Int,
        @t_2("sortBy") sortBy: String?
    ): Call<CustomersResponse>

    @f_2("api/v3/{storeId}/customers/{customerId}")
    fun getCustomer(@s_2("customerId") customerId: Long): Call<CustomersResponse.Customer>

    @b_2("api/v3/{storeId}/customers/{customerId}")
    fun deleteCustomer(@s_2("customerId") customerId: Long): Call<CustomerDeletionResponse?>?

    @o_2("api/v3/{storeId}/customers")
    fun createCustomer(@a_2 body: CustomerRequestBody): Call<CustomerUpdateResponse>

    @p_2("api/v3/{storeId}/customers/{customerId}")
    fun updateCustomer(
        @s_2("customerId") customerId: Long,
        @a_2 body: CustomerRequestBody?
    ): Call<CustomerUpdateResponse>

    /**
     * Same path as search, but filtered by modification time instead of keyword; offset and limit
     * page through the results.
     */
    @f_2("api/v3/{storeId}/customers")
    fun getUpdatedCustomers(
        @t_2("updatedFrom") updatedFrom: DateValue,
        @t_2("updatedTo") updatedTo: DateValue,
        @t_2("offset") offset: Int,
        @t_2("limit") size: Int,
        @t_2("sortBy") sortBy: String?
    ): Call<CustomersResponse>

    /**
     * Query names here are from_date and to_date, unlike updatedFrom and updatedTo in the method
     * above.
     */
    @f_2("api/v3/{storeId}/customers/deleted")
    fun getDeletedIds(
        @t_2("from_date") updatedFrom: DateValue,
        @t_2("to_date") updatedTo: DateValue,
        @t_2("offset") offset: Int,
        @t_2("limit") size: Int
    ): Call<DeletedIdsResponse>

}
