package app.orders

import app.orders.model.OrderSortField
import app.orders.model.PageRequest
import app.orders.page.OrdersPage
import com.ecwid.android.data.orders.objects.FilterOrdersSettings
import io.realm.kotlin.Realm

/**
 * Reads, inside a realm read, one page of the orders that [settings] and [search] select, sorted as [request] asks:
 * by delivery date, total, or else creation date.
 */
class SortedOrdersPageQuery(
    private val storage: OrdersStorage,
    private val request: PageRequest,
    private val settings: FilterOrdersSettings?,
    private val search: String,
    private val offset: Int,
    private val limit: Int,
) : (Realm) -> OrdersPage {
    override fun invoke(realm: Realm): OrdersPage {
        val query = storage.buildFilterQuery(realm, settings, search)
        val field = when (request.sortField) {
            OrderSortField.DELIVERY_DATE -> "pickUpTimeFromAllFields"
            OrderSortField.TOTAL -> "total"
            else -> "createDate"
        }
        val orders = storage.queryPageSorted(query, offset, limit, field, request.direction)
        return OrdersPage(offset, limit, orders, query.count().find().toInt())
    }
}
