package app.orders.actions

import app.orders.page.OrdersPage
import app.orders.model.PageRequest

/** Loads a page of today's pickup orders matching a [PageRequest] predicate and a filter text. */
class FilteredPageLoader(
    private val repository: OrdersRepository,
    private val predicate: PageRequest,
    private val text: String?,
    private val offset: Int,
    private val limit: Int,
) : () -> OrdersPage {
    override fun invoke(): OrdersPage {
        val actions = repository.orderStore
        // The predicate and text are passed unchanged, and forTodayPickupOrdersQuery selects which
        // orders the page draws from.
        return actions.queryOrdersPage(predicate, text, offset, limit, actions::forTodayPickupOrdersQuery)
    }
}
