package app.sync2

import com.ecwid.android.data.orders.objects.Order
import paging.Page

/** Fetches one page of the orders updated within the params' throttled date window, as a sync step loads it. */
class FirstPageFetchLambda(private val params: SyncParams) : (Int, Int) -> FirstPageFetchLambda.OrdersSyncPage {

    /** A page of orders; an unknown total counts as this page's end. */
    class OrdersSyncPage(page: app.orders.page.OrdersPage) : Page {
        override val offset = page.offset
        override val pageSize = page.count
        override val totalSize = page.totalCount ?: (page.offset + page.count)
        val orders: List<Order> = page.orders
    }

    override fun invoke(offset: Int, limit: Int) = OrdersSyncPage(OrdersPageFetchLambda(params)(offset, limit))
}
