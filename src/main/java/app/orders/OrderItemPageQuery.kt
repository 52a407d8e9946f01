package app.orders

import app.orders.model.EntityOrdersPage
import kotlin.jvm.functions.Function1

class OrderItemPageQuery(
    private val service: OrdersStorage,
    private val code: String,
    private val page: Int,
    private val size: Int,
) : Function1<tl0.e_2, Any?> {

    override fun invoke(realm: tl0.e_2): Any? {
        // Pages the orders from queryIncompleteByCoupon for [code]; page and size pass unchanged
        // into EntityOrdersPage.
        val query = OrdersStorage.queryIncompleteByCoupon(service, realm, code)
        val orders = OrdersStorage.queryRecentPage(service, query, page, size)
        return EntityOrdersPage(orders, page, size)
    }

}
