/*
 * Builds one page of orders for the filter screen. It starts from non-deleted grouped orders and
 * applies a case-insensitive search over all fields. Optional payment and fulfillment status
 * filters follow, then a no-shipping-method condition, and the page is read through
 * queryRecentPage.
 */
package app.orders

import com.ecwid.android.data.orders.objects.status.FulfillmentStatus
import com.ecwid.android.data.orders.objects.status.PaymentStatus
import app.query2.applyGroupQuery2
import app.orders.page.OrdersPage
import app.realm.predicates.equalTo
import app.realm.predicates.inCollection
import search.SearchKeyBuilder

class FilteredOrdersPageLambda(
    private val paymentStatuses: Iterable<PaymentStatus>,
    private val fulfillmentStatuses: Iterable<FulfillmentStatus>,
    private val repository: OrdersStorage,
    private val searchText: String,
    private val offset: Int,
    private val limit: Int
) : Function1<tl0.e_2, OrdersPage> {

    override fun invoke(instance: tl0.e_2): OrdersPage {
        // Statuses are matched by their stored realm names, so both lists are converted before
        // they are filtered.
        val paymentNames = paymentStatuses.map { it.realmName() }
        val fulfillmentNames = fulfillmentStatuses.map { it.realmName() }
        val baseQuery = OrdersStorage.notDeletedQuery(instance, groupOrders = true)
        val searchKey = SearchKeyBuilder.build(searchText)
        var filtered = baseQuery.applyGroupQuery2(SearchAllFieldsInsensitive(searchKey))

        // An empty list adds no condition, so every payment status passes. One name uses equalTo,
        // and two or more names use inCollection with the whole list.
        when (paymentNames.size) {
            0 -> Unit
            1 -> filtered = filtered.equalTo("paymentStatus", paymentNames.first())
            else -> filtered = filtered.inCollection("paymentStatus", paymentNames)
        }

        // This follows the same size-based choice as the payment filter, applied to
        // fulfillmentStatus.
        when (fulfillmentNames.size) {
            0 -> Unit
            1 -> filtered = filtered.equalTo("fulfillmentStatus", fulfillmentNames.first())
            else -> filtered = filtered.inCollection("fulfillmentStatus", fulfillmentNames)
        }

        // Only orders whose shippingOption.shippingMethodName is null are kept. This condition is
        // added after the status filters.
        filtered = filtered.equalTo("shippingOption.shippingMethodName", null)
        val orders = repository.queryRecentPage(filtered, offset, limit)
        return OrdersPage(offset, limit, orders, null)
    }
}
