/*
 * Collects orders in the Fulfillment status group, narrowed by collectFiltered with the search
 * text. StatusFilteredOrdersLambda does the same for the Payment group.
 */
package app.orders

import com.ecwid.android.data.orders.objects.status.StatusGroup

class OrdersByStatusLambda(
    private val repository: OrdersStorage,
    private val searchText: String
) : Function1<tl0.e_2, Any?> {

    override fun invoke(instance: tl0.e_2): Any? {
        val statuses = StatusGroup.Fulfillment
        val baseQuery = repository.queryByStatuses(instance, statuses)
        return repository.collectFiltered(baseQuery, searchText)
    }
}
