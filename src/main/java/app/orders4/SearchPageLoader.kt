/*
 * Loads one page through PaidNotShippedLambda with the current sort settings and the search text,
 * sending null text as empty, and passes the result to the callback through PageItemSinkC.
 */
package app.orders4

import app.core2.subscribeAsync
import app.orders.actions.PaidNotShippedLambda
import app.paging.list.CouponListCallback
import app.sort.SortSettings

class SearchPageLoader : (CouponListCallback<*>, String?, Int, Int) -> Unit {
    override fun invoke(callback: CouponListCallback<*>, query: String?, offset: Int, limit: Int) {
        // Sort is read on every call, not cached.
        val orders4: SortSettings = OrdersModel.currentSortSettings()
        subscribeAsync(
                PageItemSinkC(callback),
                null,
                PaidNotShippedLambda(
                        OrdersModel.ordersRepository,
                        orders4,
                        query.orEmpty(),
                        offset,
                        limit,
                ),
        )
    }
}
