/*
 * Loads one page of orders by packing the filter settings, page request, token, offset and limit
 * into a SortedOrdersPageQuery over the repository's order store and running it through
 * LegacyRealm.readUserRealm.
 */
package app.orders.actions

import app.orders.SortedOrdersPageQuery
import app.orders.model.PageRequest
import app.realm2.LegacyRealm
import com.ecwid.android.data.orders.objects.FilterOrdersSettings
import app.orders.page.OrdersPage

internal class LoadFilteredOrdersAction(
    private val repository: OrdersRepository,
    private val settings: FilterOrdersSettings?,
    private val request: PageRequest,
    private val token: String,
    private val offset: Int,
    private val limit: Int,
) : () -> OrdersPage {
    override fun invoke(): OrdersPage {
        val storage = repository.orderStore
        val query = SortedOrdersPageQuery(storage, request, settings, token, offset, limit)
        val page = LegacyRealm.readUserRealm(query)
        // The cast throws if readUserRealm returns anything other than an OrdersPage.
        return page as OrdersPage
    }
}
