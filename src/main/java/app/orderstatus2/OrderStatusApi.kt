/*
 * Retrofit interface with one GET for a store's order statuses, returned as a Call to execute
 * later.
 */
package app.orderstatus2

import com.ecwid.android.data.orderstatus.objects.OrderStatusesResponse
import retrofit2.Call
import retrofit2.http.GET as f_2

internal interface OrderStatusApi {
    @f_2("/api/v3/{storeId}/profile/order_statuses")
    fun fetchOrderStatuses(): Call<OrderStatusesResponse>
}
