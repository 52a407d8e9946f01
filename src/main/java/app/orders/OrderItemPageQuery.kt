/*
 * Wraps one page of the orders queryIncompleteByCoupon selects for the code in an
 * EntityOrdersPage. queryRecentPage picks the slice from page and size, and both values are also
 * stored in the result.
 */
package app.orders

import app.orders.model.EntityOrdersPage

class OrderItemPageQuery(
    private val service: OrdersStorage,
    private val code: String,
    private val page: Int,
    private val size: Int,
) : Function1<tl0.e_2, Any?> {

    override fun invoke(realm: tl0.e_2): Any? {
        val query = service.queryIncompleteByCoupon(realm, code)
        val orders = service.queryRecentPage(query, page, size)
        return EntityOrdersPage(page, size, orders)
    }

}
