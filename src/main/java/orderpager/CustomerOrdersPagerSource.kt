package orderpager

import app.paging2.PagerSource
import app.paging2.PagerSourceImpl
import com.ecwid.android.data.orders.objects.Order

/** The order details pager over a customer's orders. */
class CustomerOrdersPagerSource(
    pager: PagerSource.Pager<Order, String>,
    fragmentFactory: PagerSource.FragmentFactory<Order>,
) : PagerSourceImpl<Order, String>(pager, fragmentFactory)
