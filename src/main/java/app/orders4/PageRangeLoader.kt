/*
 * Loads a page from the repository with a CouponQuery that is already built and may be null, and
 * forwards each non-null page through PageItemSinkB.
 */
package app.orders4

import app.paging.list.CouponListCallback
import app.query.CouponQuery

class PageRangeLoader : (CouponListCallback<*>, CouponQuery?, Int, Int) -> Unit {
    override fun invoke(callback: CouponListCallback<*>, query: CouponQuery?, offset: Int, limit: Int) {
        OrdersModel.ordersRepository.loadOrdersPage(query, offset, limit) { page -> page?.let(PageItemSinkB(callback)) }
    }
}
