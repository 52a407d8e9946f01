/*
 * Loads one page through UnfilteredPageLoader using only offset and limit, so the search text is
 * ignored, and sends the result to a SearchOrPageHandler that wraps the callback rather than to a
 * PageItemSink.
 */
package app.orders4

import app.core2.subscribeAsync
import app.orders.actions.UnfilteredPageLoader
import app.orders.filter.SearchOrPageHandler
import app.paging.list.CouponListCallback

class TimedPageLoader : (CouponListCallback<*>, String?, Int, Int) -> Unit {
    override fun invoke(callback: CouponListCallback<*>, query: String?, offset: Int, limit: Int) {
        val h = SearchOrPageHandler(callback, 1)
        val repo = OrdersModel.ordersRepository
        subscribeAsync(
                h,
                null,
                UnfilteredPageLoader(
                        repo,
                        offset,
                        limit
                )
        )
    }
}
