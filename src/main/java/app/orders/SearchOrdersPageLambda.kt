/*
 * Returns one page of non-deleted, grouped orders that match the search text, with no status or
 * shipping filters. FilteredOrdersPageLambda follows the same steps and adds those filters.
 */
package app.orders

import app.query2.applyGroupQuery2
import app.orders.page.OrdersPage
import search.SearchKeyBuilder

class SearchOrdersPageLambda(
    private val repository: OrdersStorage,
    private val searchText: String,
    private val offset: Int,
    private val limit: Int
) : Function1<tl0.e_2, OrdersPage> {

    override fun invoke(instance: tl0.e_2): OrdersPage {
        val baseQuery = OrdersStorage.notDeletedQuery(instance, groupOrders = true)
        // The raw text is first turned into a search key. That key is then matched
        // case-insensitively across all fields through the grouped query.
        val searchKey = SearchKeyBuilder.build(searchText)
        val filteredQuery = baseQuery.applyGroupQuery2(SearchAllFieldsInsensitive(searchKey))
        val orders = repository.queryRecentPage(filteredQuery, offset, limit)
        return OrdersPage(offset, limit, orders, null)
    }
}
