/*
 * Builds a page request filtered to the Cancelled payment status and the Delivered and
 * OutForDelivery fulfillment statuses. It runs GetOrdersListAction asynchronously and hands the
 * page to the paging callback through PageLoadedHandler.
 */
package app.orders4

import com.ecwid.android.data.orders.objects.status.FulfillmentStatus
import com.ecwid.android.data.orders.objects.status.PaymentStatus
import app.orders.actions.GetOrdersListAction
import app.paging.list.CouponListCallback
import app.core2.subscribeAsync

class LoadCancelledOrDeliveredOrdersRef(private val receiver: OrdersModel) : (CouponListCallback<*>, String?, Int, Int) -> Unit {
    override fun invoke(callback: CouponListCallback<*>, cursor: String?, limit: Int, state: Int) {
        val paymentStatuses = listOf(PaymentStatus.Cancelled)

        val fulfillmentStatuses = listOf(FulfillmentStatus.Delivered, FulfillmentStatus.OutForDelivery)

        // PageLoadedHandler's one-argument constructor picks mode 0, which casts the result to
        // Page.
        subscribeAsync(PageLoadedHandler(callback), task = GetOrdersListAction(OrdersModel.ordersRepository, cursor, paymentStatuses, fulfillmentStatuses, limit, state))
    }
}
