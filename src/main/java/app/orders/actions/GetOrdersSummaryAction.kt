/*
 * Computes the summed total and the count of locally stored orders matching a filter, both from
 * one query built inside a user Realm read.
 */
package app.orders.actions

import app.realm2.LegacyRealm
import com.ecwid.android.data.orders.objects.FilterOrdersSettings
import com.ecwid.android.data.orders.objects.OrdersListSummaryInfo

class GetOrdersSummaryAction(private val repository: OrdersRepository,
                             private val searchQuery: FilterOrdersSettings) : Function0<OrdersListSummaryInfo> {
    override fun invoke(): OrdersListSummaryInfo {
        return LegacyRealm.readUserRealm { realm ->
            val query = repository.orderStore.buildFilterQuery(realm, searchQuery, null)
            // The sum comes back untyped, so it is cast to Number and widened to Double; the count
            // then runs on the same query.
            val total = query.sum("total", Double::class).find() as Number
            OrdersListSummaryInfo(total.toDouble(), query.count().find())
        }
    }

}
