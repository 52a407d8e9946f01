package app.network2

import app.core2.RxUtils
import app.orders.actions.GetOrderSummaryAction
import app.paging.list.CouponListCallback
import com.ecwid.android.data.orders.objects.Order

/** Loads one customer's orders for their orders list, a page of [limit] orders from [offset] at a time. */
class OrderPagerLoader(private val customerId: Long) : (CouponListCallback<Order>, String?, Int, Int) -> Unit {
    override fun invoke(receiver: CouponListCallback<Order>, searchParams: String?, offset: Int, limit: Int) {
        RxUtils.subscribeAsync(
            receiver::setLoadedPage,
            null,
            GetOrderSummaryAction(CustomerSync.personInfoFetcher, customerId, offset / limit, limit),
            2
        )
    }
}
