/*
 * Reads the shared OrdersModel's sort settings and runs FulfillmentInProgressLoader asynchronously
 * with them, the cursor, limit and state.
 */
package app.orders4

import app.orders.actions.FulfillmentInProgressLoader
import app.orders4.OrdersModel.ordersRepository
import app.paging.list.CouponListCallback
import app.core2.subscribeAsync

class LoadPageWithRequestRef(private val receiver: OrdersModel) : (CouponListCallback<*>, String?, Int, Int) -> Unit {
    override fun invoke(callback: CouponListCallback<*>, cursor: String?, limit: Int, state: Int) {
        val model = OrdersModel.instance
        model.run {
            val settings = currentSortSettings()
            // PageLoadedCallback passes the loaded page to setLoadedPage on the callback.
            subscribeAsync(PageLoadedCallback(callback), task = FulfillmentInProgressLoader(ordersRepository, settings, cursor, limit, state))
        }
    }
}
