/*
 * Loads one page of orders through ShippedNotPaidLambda with the current sort settings and the
 * search text, sending null text as empty, and delivers it through PageItemSinkH.
 */
package app.orders4

import app.core2.subscribeAsync
import app.orders.actions.ShippedNotPaidLambda
import app.paging.list.CouponListCallback
import app.sort.SortSettings

class HistoryPageLoader : (CouponListCallback<*>, String?, Int, Int) -> Unit {
    override fun invoke(callback: CouponListCallback<*>, query: String?, offset: Int, limit: Int) {
        // Sort is read on each call, so a sort change affects only pages requested after it.
        val orders4: SortSettings = OrdersModel.currentSortSettings()
        subscribeAsync(
                PageItemSinkH(callback),
                null,
                ShippedNotPaidLambda(
                        OrdersModel.ordersRepository,
                        orders4,
                        query.orEmpty(),
                        offset,
                        limit
                ),
        )
    }
}
