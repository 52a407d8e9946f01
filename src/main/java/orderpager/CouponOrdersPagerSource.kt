package orderpager

import app.paging2.PagerSource
import app.paging2.PagerSourceImpl
import com.ecwid.android.data.orders.objects.Order

/** The order details pager over the orders that used a discount coupon. */
class CouponOrdersPagerSource(
    pager: PagerSource.Pager<Order, String>,
    fragmentFactory: PagerSource.FragmentFactory<Order>,
) : PagerSourceImpl<Order, String>(pager, fragmentFactory)
