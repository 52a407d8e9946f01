package app.orders.actions

import app.orders.page.OrdersPage
import app.orders.OrdersPageQuery
import app.realm2.LegacyRealm

/** Loads a page of scheduled pickup orders through a read of the user realm. */
class ScheduledPickupLoader(
    private val repository: OrdersRepository,
    private val storeId: String,
    private val offset: Int,
    private val limit: Int,
) : () -> OrdersPage {
    override fun invoke(): OrdersPage {
        val actions = repository.orderStore
        // The page query runs inside a read of the user realm. The result is cast back to
        // OrdersPage, and the cast throws if the read returns anything else.
        return LegacyRealm.readUserRealm(
            OrdersPageQuery(actions::forScheduledPickupOrdersQuery, actions, storeId, offset, limit),
        ) as OrdersPage
    }
}
