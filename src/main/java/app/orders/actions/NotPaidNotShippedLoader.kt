package app.orders.actions

import app.orders.page.OrdersPage
import app.orders.model.PageRequest

/** Loads a page of orders that are not paid and not shipped, matching a [PageRequest] predicate and a filter text. */
class NotPaidNotShippedLoader(
    private val repository: OrdersRepository,
    private val predicate: PageRequest,
    private val text: String?,
    private val offset: Int,
    private val limit: Int,
) : () -> OrdersPage {
    override fun invoke(): OrdersPage {
        val actions = repository.orderStore
        // Paging and filtering are the same as in the other loaders. notPaidNotShippedQuery picks
        // the base set.
        return actions.queryOrdersPage(predicate, text, offset, limit, actions::notPaidNotShippedQuery)
    }
}
