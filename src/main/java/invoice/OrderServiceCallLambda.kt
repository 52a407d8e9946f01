/*
 * Defers a lookup of deleted order ids between two dates; each invocation calls createService and
 * passes the dates and paging unchanged.
 */
package invoice

import com.ecwid.android.data.orders.api.network.OrdersNetworkApi
import dates.DateValue

class OrderServiceCallLambda(
    private val receiver: OrdersNetworkApi,
    private val fromDate: DateValue,
    private val toDate: DateValue,
    private val offset: Int,
    private val limit: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return receiver.createService().getDeletedOrderIds(fromDate, toDate, offset, limit)
    }
}
