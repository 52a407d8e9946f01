/*
 * Builds an EntityOrdersPage from the orders queryByCustomerId selects for orderId.
 * queryRecentPage cuts the slice for page and size, and both values are copied into the page.
 */
package app.orders

import app.orders.model.EntityOrdersPage

class OrderPageByIdQuery(
    private val service: OrdersStorage,
    private val orderId: Long,
    private val page: Int,
    private val size: Int,
) : Function1<tl0.e_2, Any?> {

    override fun invoke(realm: tl0.e_2): Any? {
        val query = service.queryByCustomerId(realm, orderId)
        val orders = service.queryRecentPage(query, page, size)
        return EntityOrdersPage(page, size, orders)
    }

}
