/*
 * Declares the Retrofit call that fetches one page of customer groups by offset and limit.
 */
package app.customergroups

import com.ecwid.android.data.customergroups.api.network.objects.CustomerGroupsResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface CustomerGroupsApi {

    companion object {
        /**
         * Serves as both request limit and page-offset step.
         */
        const val PAGE_SIZE = 100
    }

    @GET("api/v3/{storeId}/customer_groups")
    fun fetchPage(@Query("offset") offset: Int, @Query("limit") size: Int): Call<CustomerGroupsResponse>

}
