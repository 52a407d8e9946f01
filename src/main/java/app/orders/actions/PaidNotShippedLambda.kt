/*
 * Fetches one page of orders with the order store's paid-not-shipped query, passing the page
 * request, user id, page number and limit through unchanged.
 */
package app.orders.actions

import app.orders.model.PageRequest
import app.orders.page.OrdersPage

class PaidNotShippedLambda(
    private val repository: OrdersRepository,
    private val pageRequest: PageRequest,
    private val userId: String,
    private val page: Int, private val limit: Int
) : Function0<OrdersPage> {

    override fun invoke(): OrdersPage {
        return repository.orderStore
            .queryOrdersPage(pageRequest, userId, page, limit, repository.orderStore::paidNotShippedQuery)
    }
}
