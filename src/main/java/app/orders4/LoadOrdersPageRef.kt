/*
 * Runs ScheduledPickupLoader asynchronously on the shared OrdersModel instance and hands the
 * loaded page to the paging callback via PaymentStatusClickHandler in mode 0.
 */
package app.orders4

import app.orders.actions.ScheduledPickupLoader
import app.orders4.OrdersModel.ordersRepository
import app.paging.list.CouponListCallback
import app.core2.subscribeAsync

class LoadOrdersPageRef(private val receiver: OrdersModel) : (CouponListCallback<*>, String?, Int, Int) -> Unit {
    override fun invoke(callback: CouponListCallback<*>, cursor: String?, limit: Int, state: Int) {
        val model = OrdersModel.instance
        model.run {
            // A null cursor is passed on as an empty string.
            subscribeAsync(PaymentStatusClickHandler(callback, 0), task = ScheduledPickupLoader(ordersRepository, cursor.orEmpty(), limit, state))
        }
    }
}
