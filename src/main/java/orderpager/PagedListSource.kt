package orderpager

import app.paging.list.PagedListController
import app.paging2.PagerSource
import com.ecwid.android.data.orders.objects.Order

/** The pages of an order details pager taken from a paged orders list: one page for each order the list holds. */
class PagedListSource(private val controller: PagedListController<Order, *>) : PagerSource.Pager<Order, String> {

    override fun getItem(index: Int): Order = controller.pager.get(index)!!

    override fun getCount(): Int = controller.pager.size()

    override fun indexOf(entity: String): Int =
        (0 until getCount()).firstOrNull { controller.pager.get(it)?.orderId == entity } ?: -1
}
