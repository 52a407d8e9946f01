package app.orders.actions

import com.ecwid.android.data.orders.objects.FilterOrdersSettings
import com.ecwid.android.data.orders.objects.OrdersListSummaryInfo

class GetOrdersSummaryAction(private val repository: OrdersRepository,
                             private val searchQuery: FilterOrdersSettings) : Function0<OrdersListSummaryInfo> {
    override fun invoke(): OrdersListSummaryInfo {
        // Builds the summary from the local store using the given filter settings.
        return repository.orderStore.buildFilterQuery(searchQuery)
    }

}
