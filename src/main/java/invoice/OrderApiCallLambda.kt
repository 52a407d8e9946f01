/*
 * Defers an order search: invoking it gets a service from OrdersNetworkApi and passes the stored
 * query, offset and limit.
 */
package invoice

import com.ecwid.android.data.orders.api.network.OrdersNetworkApi

class OrderApiCallLambda(
    private val receiver: OrdersNetworkApi,
    private val query: String,
    private val offset: Int,
    private val limit: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return receiver.createService().searchOrders(
            query,
            offset, limit
        )
    }
}
