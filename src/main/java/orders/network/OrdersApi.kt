/*
 * Declares the Retrofit interface for order calculation, which sends an UpdateOrder as the request
 * body and returns an unexecuted call.
 */
package orders.network

import com.ecwid.android.data.orders.api.network.OrdersResponse
import com.ecwid.android.data.orders.api.network.objects.UpdateOrder
import retrofit2.http.Body
import retrofit2.http.POST as GetRequest2
import retrofit2.Call

class OrdersApi {

    interface CalculateOrderApi {
        /**
         * The annotation is retrofit2's POST, imported under the alias GetRequest2, so this
         * request is a POST.
         */
        @GetRequest2("api/v3/{storeId}/order/calculate")
        fun calculateOrder(
            @Body
            order: UpdateOrder
        ): Call<OrdersResponse.OrderResponse>
    }

}
