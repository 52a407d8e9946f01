/*
 * Reads a page of locally stored orders filtered by search text and by payment and fulfillment
 * statuses, running the filter inside a user Realm read.
 */
package app.orders.actions

import app.orders.FilteredOrdersPageLambda
import app.realm2.LegacyRealm
import app.orders.page.OrdersPage
import com.ecwid.android.data.orders.objects.status.FulfillmentStatus
import com.ecwid.android.data.orders.objects.status.PaymentStatus

class GetOrdersListAction(private val repository: OrdersRepository, private val searchQuery: String?,
                          private val paymentStatuses: Iterable<PaymentStatus>, private val fulfillmentStatuses: Iterable<FulfillmentStatus>,
                          private val limit: Int, private val offset: Int) : Function0<OrdersPage> {
    override fun invoke(): OrdersPage {
        // A null search query becomes an empty string; offset is passed before limit here, the
        // reverse of the constructor's order.
        return LegacyRealm.readUserRealm(
            FilteredOrdersPageLambda(paymentStatuses, fulfillmentStatuses, repository.orderStore, searchQuery ?: "", offset, limit)
        )
    }

}
