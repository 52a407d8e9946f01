package app.orders.actions

import app.orders.OrderQueryLambda
import app.orders.page.OrdersPage

/** Loads a page of orders with neither a predicate nor a filter text. */
class UnfilteredPageLoader(
    private val repository: OrdersRepository,
    private val offset: Int,
    private val limit: Int,
) : () -> OrdersPage {
    override fun invoke(): OrdersPage {
        // Both predicate and filter text are null, and OrderQueryLambda wraps the store instead of
        // the method references the filtered loaders pass.
        val actions = repository.orderStore
        return actions.queryOrdersPage(null, null, offset, limit, OrderQueryLambda(actions))
    }
}
