/*
 * Each time it is invoked, this builds a Retrofit call that sends the order to the calculate
 * endpoint, using the orders Retrofit instance. The call is returned without being executed.
 */
package orders.network

import app.core2.RetrofitHolder
import com.ecwid.android.data.orders.api.network.OrdersResponse
import com.ecwid.android.data.orders.api.network.objects.UpdateOrder
import retrofit2.Call

internal class CalculateOrderCallLambda(
    private val owner: OrdersApi,
    private val order: UpdateOrder
) : () -> Call<OrdersResponse.OrderResponse>? {

    override fun invoke(): Call<OrdersResponse.OrderResponse> {
        // If ordersRetrofit is null, the !! throws NullPointerException, so that instance must be
        // set up before this runs.
        return RetrofitHolder.ordersRetrofit?.create(OrdersApi.CalculateOrderApi::class.java)
            ?.calculateOrder(order)!!
    }
}
