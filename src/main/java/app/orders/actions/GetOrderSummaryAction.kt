/*
 * Reads one page of orders, selected by an order id with a page number and page size, inside a
 * user Realm read.
 */
package app.orders.actions

import app.orders.OrderPageByIdQuery
import app.orders.model.EntityOrdersPage as OrdersSearchResult
import app.realm2.LegacyRealm

class GetOrderSummaryAction(private val repository: OrdersRepository, private val orderId: Long,
                            private val page: Int, private val pageSize: Int) : Function0<OrdersSearchResult> {
    override fun invoke(): OrdersSearchResult {
        // The result is cast with as, so a different return type from the query throws
        // ClassCastException.
        return LegacyRealm.readUserRealm(
                OrderPageByIdQuery(repository.orderStore, orderId, page, pageSize)
        ) as OrdersSearchResult
    }

}
