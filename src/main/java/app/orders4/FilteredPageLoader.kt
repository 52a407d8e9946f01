/*
 * Loads one order page from the repository at the given offset and limit, and forwards it to the
 * list callback through PageItemSinkD.
 */
package app.orders4

import app.paging.list.CouponListCallback
import app.query.CouponQuery

class FilteredPageLoader : (CouponListCallback<*>, String?, Int, Int) -> Unit {
    override fun invoke(callback: CouponListCallback<*>, query: String?, offset: Int, limit: Int) {
        // A query is only built when a search string is given.
        val q2 : CouponQuery? = query?.let { q ->
            CouponQuery(q, OrdersModel.syncStarted.get())
        }
        // A null page is dropped, so setLoadedPage is not called for it.
        OrdersModel.ordersRepository.loadOrdersPage(
                query = q2,
                offset = offset,
                limit = limit,
                callback = { page -> page?.let(PageItemSinkD(callback)) }
        )
    }
}
