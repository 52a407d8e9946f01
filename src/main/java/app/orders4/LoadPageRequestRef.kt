/*
 * Reads the shared OrdersModel's current sort settings, then runs NotPaidNotShippedLoader
 * asynchronously with them, the cursor, limit and state, passing the result to the paging callback
 * through PageItemSink.
 */
package app.orders4

import app.orders.actions.NotPaidNotShippedLoader
import app.orders4.OrdersModel.ordersRepository
import app.paging.list.CouponListCallback
import app.core2.subscribeAsync

class LoadPageRequestRef(private val receiver: OrdersModel) : (CouponListCallback<*>, String?, Int, Int) -> Unit {
    override fun invoke(callback: CouponListCallback<*>, cursor: String?, limit: Int, state: Int) {
        val model = OrdersModel.instance
        model.run {
            // Settings are read on each call, so every page uses the sort order current at that
            // moment.
            val settings = currentSortSettings()
            subscribeAsync(PageItemSink(callback), task = NotPaidNotShippedLoader(ordersRepository, settings, cursor, limit, state))
        }
    }
}
