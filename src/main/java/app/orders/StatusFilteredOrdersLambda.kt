/*
 * Collects orders in the Payment status group, narrowed by collectFiltered with the search text.
 * OrdersByStatusLambda mirrors this for the Fulfillment group.
 */
package app.orders

import com.ecwid.android.data.orders.objects.status.StatusGroup

class StatusFilteredOrdersLambda(
    private val repository: OrdersStorage,
    private val searchText: String
) : Function1<tl0.e_2, Any?> {

    override fun invoke(instance: tl0.e_2): Any? {
        val statuses = StatusGroup.Payment
        val baseQuery = repository.queryByStatuses(instance, statuses)
        return repository.collectFiltered(baseQuery, searchText)
    }
}
