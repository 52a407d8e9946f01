package app.orders.actions

import app.orders.page.OrdersPage
import app.orders.model.PageRequest

/** Loads a page of orders whose fulfillment is in progress, matching a [PageRequest] predicate and a filter text. */
class FulfillmentInProgressLoader(
    private val repository: OrdersRepository,
    private val predicate: PageRequest,
    private val text: String?,
    private val offset: Int,
    private val limit: Int,
) : () -> OrdersPage {
    override fun invoke(): OrdersPage {
        val actions = repository.orderStore
        // Only the query reference differs from the other filtered loaders. Predicate, text,
        // offset and limit pass through unchanged.
        return actions.queryOrdersPage(predicate, text, offset, limit, actions::fulfillmentInProgressQuery)
    }
}
