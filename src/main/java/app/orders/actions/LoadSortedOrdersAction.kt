package app.orders.actions

import app.orders.OrderQueryLambda
import app.orders.model.PageRequest
import app.orders.page.OrdersPage

/** Loads a page of all live orders, searched by [search] and sorted by [pageRequest]. */
class LoadSortedOrdersAction(
    private val repository: OrdersRepository,
    private val pageRequest: PageRequest,
    private val search: String?,
    private val offset: Int,
    private val limit: Int,
) : () -> OrdersPage {
    override fun invoke(): OrdersPage {
        val store = repository.orderStore
        return store.queryOrdersPage(pageRequest, search, offset, limit, OrderQueryLambda(store))
    }
}
